package app.permission

/** The permission guards ([permissions.PermissionGuardFactory]), under the package that a service record upload's detail imports. */
typealias PermissionGuardFactory = permissions.PermissionGuardFactory
