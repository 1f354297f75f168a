package inventory

import dagger.internal.Factory
import javax.inject.Provider
import onekey.inventory.dao.InventoryItemDao

/** Hands on the inventory's items, as the change-items view model factory takes them. */
class InventoryItemDao_Factory(private val items: Provider<InventoryItemDao>) : Factory<InventoryItemDao> {
    override fun get(): InventoryItemDao = items.get()
}
