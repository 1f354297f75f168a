package onekey.inventory.list

import databinding.InventoryListBinding
import kotlinx.coroutines.delay
import observers.StatusBinder

/**
 * Hides the load view after a 3 second delay.
 */
suspend fun hideLoadViewAfterDelay(viewStatus: InventoryListBinding) {
    // delay suspends without blocking. If the coroutine is cancelled during the wait, the view
    // stays as it is.
    delay(3000)
    StatusBinder.setVisible(viewStatus.inventoryLoadView, false)
}
