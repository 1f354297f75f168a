/*
 * A dagger Factory whose get creates a fresh InventoryItemScreen on every call.
 */
package app.inventory.ui

import dagger.internal.Factory

object InventoryItemScreenProvider : Factory<InventoryItemScreen> {

    override fun get(): InventoryItemScreen {
        return InventoryItemScreen()
    }
}
