package app.permissions

import dagger.internal.Factory
import javax.inject.Provider
import rolepermissions.RolePermissions

/** Hands on the account's role permissions, as the transfer summary's view model factory takes them. */
class AccountPermissionsFactory(private val permissions: Provider<RolePermissions>) : Factory<RolePermissions> {
    override fun get(): RolePermissions = permissions.get()
}
