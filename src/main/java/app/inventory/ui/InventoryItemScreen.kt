package app.inventory.ui

import androidx.fragment.app.Fragment

/**
 * The item's screen, with a no-argument constructor and InventoryItemScreenFactory, which
 * InventoryItemScreenFactoryImpl and InventoryItemScreenProvider implement and call: the item's screen for a tool that the item detail's
 * navigator opens (uploadsRoute, ScreenAdder); it shows nothing.
 */
class InventoryItemScreen : Fragment() {

    interface InventoryItemScreenFactory {
        fun create(inventoryItemId: Int, inventoryItemPlaceId: Int): InventoryItemScreen
    }
}
