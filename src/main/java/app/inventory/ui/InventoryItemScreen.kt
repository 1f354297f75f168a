package app.inventory.ui

import androidx.fragment.app.Fragment

/**
 * Stands in for pending/app/inventory/ui/InventoryItemScreen.kt, in its shape (no-argument
 * constructor, InventoryItemScreenFactory, which the InventoryItemScreenFactoryImpl and
 * InventoryItemScreenProvider, in the build, implement and call); that file waits on `InventoryItemViewModel`, `EvnoRelPanel`, `DateSelectedUpdate`, `InjectingViewModelFactory` and
 * `ScreenWithContent` in the form it calls are held by no file. The item's screen for a tool that the item detail's
 * navigator opens (uploadsRoute, ScreenAdder); it shows nothing.
 */
class InventoryItemScreen : Fragment() {

    interface InventoryItemScreenFactory {
        fun create(inventoryItemId: Int, inventoryItemPlaceId: Int): InventoryItemScreen
    }
}
