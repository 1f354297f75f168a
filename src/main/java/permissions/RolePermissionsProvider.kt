package permissions

/** The account's role permissions, under the name that the item type choice's factory imports. */
typealias RolePermissionsProvider = rolepermissions.RolePermissionsProvider
