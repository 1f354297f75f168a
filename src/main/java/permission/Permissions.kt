package permission

/** The app's Android permissions: the item detail's view model hands it to its components, and no job calls it. */
interface Permissions

/** The permission guards ([permissions.PermissionGuardFactory]), under the package that a service record's uploads import. */
typealias PermissionGuardFactory = permissions.PermissionGuardFactory
