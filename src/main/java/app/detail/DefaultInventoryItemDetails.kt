package app.detail

import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import onekey.inventory.list.NDKitListFragment
import slider.InventoryItemDetails

/** KitActivity's first screen: the account's kits, made by the host's fragment factory as the main screen makes them. */
class DefaultInventoryItemDetails : InventoryItemDetails {
    override fun createInitialFragment() = FragmentEffect { host ->
        val classLoader = NDKitListFragment::class.java.classLoader!!
        host.addFragment(host.fragmentFactory.instantiate(classLoader, NDKitListFragment::class.java.name), addToBackstack = false)
    }
}
