/*
 * Creates a new InventoryNavigationImpl on each get, resolving the inventory item details from the
 * injected provider at that call rather than at construction.
 */
package app.inventory.nav

import factory.Factory
import provider.Provider
import onekey.inventory.list.InventoryItemDetailsProvider
import onekey.inventory.list.InventoryListFragment

class InventoryNavigationProvider(
    inventoryItemDetailsProvider: InventoryItemDetailsProvider
) : Factory<InventoryNavigationImpl> {
    val inventoryListProvider: Provider<InventoryListFragment.InventoryItemDetails> = inventoryItemDetailsProvider

    override fun get(): InventoryNavigationImpl {
        val inventoryList = inventoryListProvider.get()
        return InventoryNavigationImpl(inventoryList)
    }
}
