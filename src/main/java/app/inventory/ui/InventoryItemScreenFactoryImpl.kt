/*
 * Implements the screen factory by taking a new screen from InventoryItemScreenProvider and
 * attaching both ids as an arguments bundle.
 */
package app.inventory.ui

import androidx.core.os.bundleOf

class InventoryItemScreenFactoryImpl :
    InventoryItemScreen.InventoryItemScreenFactory {

    private val screenProvider = InventoryItemScreenProvider

    override fun create(
        inventoryItemId: Int,
        inventoryItemPlaceId: Int
    ): InventoryItemScreen {
        val args = bundleOf(
            "inventoryItemId" to inventoryItemId,
            "inventoryItemPlaceId" to inventoryItemPlaceId
        )
        // apply sets the arguments before the instance is returned, so callers receive the screen
        // with its ids already attached.
        return screenProvider.get().apply {
            arguments = args
        }
    }
}
