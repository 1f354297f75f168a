package onekey.kits.edit

/**
 * Where editing a kit leads. The view model calls none of its ways out, and no
 * navigator takes one, so it declares none.
 */
interface EditKitNavigation
