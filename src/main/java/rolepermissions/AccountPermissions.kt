package rolepermissions

/** The role's permissions, under the name that the place conversion screen's factory imports. */
typealias AccountPermissions = RolePermissions
