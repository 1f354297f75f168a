/*
 * Factory that builds ServiceDateFragment from a RolePermissions provider, reading the provider
 * once for each fragment in get. create wraps a provider in a new factory, and newInstance calls
 * the constructor directly.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicedate

import dagger.internal.Factory
import javax.inject.Provider
import rolepermissions.RolePermissions

class ServiceDateFragment_Factory(
    internal val accountPermissions: Provider<RolePermissions>
) : Factory<ServiceDateFragment> {

    override fun get(): ServiceDateFragment {
        return newInstance(accountPermissions.get())
    }

    companion object {
        @JvmStatic
        fun create(accountPermissions: Provider<RolePermissions>): ServiceDateFragment_Factory {
            return ServiceDateFragment_Factory(accountPermissions)
        }

        @JvmStatic
        fun newInstance(accountPermissions: RolePermissions): ServiceDateFragment {
            return ServiceDateFragment(accountPermissions)
        }
    }
}
