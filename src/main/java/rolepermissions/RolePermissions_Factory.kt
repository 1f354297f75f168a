package rolepermissions

/** The provider of the account's role permissions ([RolePermissionsFactory]) under the name that the generated view model factories take. */
typealias RolePermissions_Factory = RolePermissionsFactory
