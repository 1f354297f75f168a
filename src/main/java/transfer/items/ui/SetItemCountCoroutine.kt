/*
 * Collects the repository's count flow for the given filters, storing each emitted count on the
 * model and rechecking empty state; it suspends while the flow keeps emitting.
 */
package transfer.items.ui

import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListViewModel
import onekey.data.InventoryFilterOptions
import app.inventory.dao.ItemCountQuery

internal suspend fun setItemCountCoroutine(model: TransferInventoryItemsListViewModel, filterOptions: InventoryFilterOptions) {
    return model.inventoryItemsRepo.countFlow(ItemCountQuery(filterOptions)).collect { itemCount ->
        val count = itemCount.toInt()
        model.totalItems = count
        model.checkEmptyState(count)
    }
}
