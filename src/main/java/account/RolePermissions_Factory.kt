package account

/** The provider of the account's role permissions ([rolepermissions.RolePermissionsFactory]) under the name that the purchase info's factory takes. */
typealias RolePermissions_Factory = rolepermissions.RolePermissionsFactory
