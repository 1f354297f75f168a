package rolepermissions

/** The role's permissions, under the name that the place inventory list imports. */
typealias AccountPermissions = RolePermissions
