package permissionguard

/** The role's guards, under the name that the place detail imports. */
typealias PermissionGuardFactory = permissions.PermissionGuardFactory

/** The role's guard, under the name that the person picker imports. */
typealias PermissionGuard = permissions.PermissionGuard
