package onekey.inventory.list

import databinding.InventoryListBinding
import kotlinx.coroutines.delay
import observers.StatusBinder

/**
 * Sets visibility of the load view after a 3 second delay.
 *
 * @param viewStatus The binding holding the load view.
 * @param isVisible The visibility state to set.
 */
suspend fun setLoadViewVisibilityAfterDelay(
    viewStatus: InventoryListBinding,
    isVisible: Boolean,
) {
    // Cancelling the coroutine during the wait leaves visibility unchanged.
    delay(3000)
    StatusBinder.setVisible(viewStatus.inventoryLoadView, isVisible)
}
