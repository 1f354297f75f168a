package onekey.kits.edit

/**
 * Where editing a kit leads. The view model calls none of its ways out, and no
 * navigator in the build takes one, so it declares none.
 */
interface EditKitNavigation
