package account

/** The signed-in user's role permissions, under the name that the person detail imports. */
typealias AccountPermissions = rolepermissions.RolePermissions
