package app.inventory.ui

import androidx.fragment.app.Fragment

/**
 * The item's uploads screen for a tool that the item detail's navigator opens (uploadsRoute, ScreenAdder),
 * with the item's and the tool's ids; no file holds its content, so it shows nothing.
 */
class InventoryItemScreen(val debugLaunchId: Int, val currentDeviceRevision: Int) : Fragment() {
    fun interface InventoryItemScreenFactory {
        fun create(debugLaunchId: Int, currentDeviceRevision: Int): InventoryItemScreen
    }
}
