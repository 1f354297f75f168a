package rolepermissions

import dagger.internal.Factory

/** Hands on the one RolePermissions of the app's object graph. */
class RolePermissionsFactory : Factory<RolePermissions> {
    private val permissions = RolePermissionsImpl()

    override fun get(): RolePermissions = permissions
}
