package app.inventory.ui

import dagger.internal.Factory

/** The item's screen's factory, which the item detail's navigator opens. */
object InventoryItemScreenFactoryProvider : Factory<InventoryItemScreen.InventoryItemScreenFactory> {
    override fun get(): InventoryItemScreen.InventoryItemScreenFactory = InventoryItemScreenFactoryImpl()
}
