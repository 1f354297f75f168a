package permissionguard

/** The role's guards, under the name that the place detail imports. */
typealias PermissionGuardFactory = permissions.PermissionGuardFactory
