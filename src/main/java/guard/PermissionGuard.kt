package guard

/** The role checks before an action, under the names that the person detail imports. */
typealias PermissionGuard = permissions.PermissionGuard
typealias PermissionGuardFactory = permissions.PermissionGuardFactory
