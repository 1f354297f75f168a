/*
 * Implements ServiceDateFragment.Factory by having the delegate build a fragment and then
 * attaching the inventory item id to it as arguments.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicedate

import androidx.core.os.bundleOf
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ServiceDateFragment_Factory_Impl(
    val delegateFactory: ServiceDateFragment_Factory
) : ServiceDateFragment.Factory {

    override fun create(inventoryItemIdParam: Int): ServiceDateFragment {
        val bundle = bundleOf("inventory_item_id_param" to inventoryItemIdParam)

        val instance = delegateFactory.get()
        // The arguments are set on the new instance before it is returned, so they are in place
        // before the caller adds the fragment.
        instance.arguments = bundle

        return instance
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ServiceDateFragment_Factory): Provider<ServiceDateFragment.Factory> {
            return InstanceFactory.create(ServiceDateFragment_Factory_Impl(delegateFactory))
        }
    }
}
