/*
 * Builds an InventoryListNavigation2 on each get. It resolves the inventory item details and the
 * notifications fragment factory at that moment. The kit list provider is passed on without
 * calling get, so a fragment is obtained each time the kits action runs.
 */
package app.inventory.nav

import factory.Factory
import provider.Provider
import lists.PlacesListProvider
import notifications.FragmentFactoryProvider
import notifications.NotificationsFragment
import onekey.inventory.list.InventoryListFragment
import onekey.inventory.list.KitListFragment

class InventoryListProvider(
    val inventoryListProvider: Provider<InventoryListFragment.InventoryItemDetails>,
    placesListProvider: PlacesListProvider
) : Factory<InventoryListNavigation2> {
    val placesProvider: Provider<KitListFragment> = placesListProvider
    /**
     * Fixed to FragmentFactoryProvider.instance when this provider is constructed.
     */
    val kitCreatorProvider: Provider<NotificationsFragment.Factory> =
        FragmentFactoryProvider.instance

    override fun get(): InventoryListNavigation2 {
        val inventoryList = inventoryListProvider.get()
        val kitCreatorFactory = kitCreatorProvider.get()
        return InventoryListNavigation2(
            inventoryList = inventoryList,
            ndKitListFragmentProvider = placesProvider,
            kitCreatorFactory = kitCreatorFactory
        )
    }
}
