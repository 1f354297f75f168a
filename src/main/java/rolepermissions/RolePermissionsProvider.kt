package rolepermissions

import javax.inject.Provider

/** The account's role permissions, as the generated providers hand them on. */
typealias RolePermissionsProvider = Provider<RolePermissions>
