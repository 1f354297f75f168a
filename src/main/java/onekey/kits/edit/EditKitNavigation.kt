package onekey.kits.edit

/**
 * Where editing a kit leads. The view model calls none of its ways out, and its
 * navigator (pending/app/navigation/edit) waits, so it declares none.
 */
interface EditKitNavigation
