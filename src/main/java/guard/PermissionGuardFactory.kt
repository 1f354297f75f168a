package guard

/** [permissions.PermissionGuardFactory] under the name that the item detail imports. */
typealias PermissionGuardFactory = permissions.PermissionGuardFactory
