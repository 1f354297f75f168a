/*
 * Rebuilds the model's group-to-item-id map and displayed id set from each summary the repository
 * emits, filling blank group headers with a default name for the current group-by.
 */
package transfer.items.ui

import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListViewModel
import inventorygroups.itemIdsOf
import app.inventory.dao.SortedGroupedItemQuery

internal suspend fun updateSummaryHeadersCoroutine(model: TransferInventoryItemsListViewModel, invFilter: SortedGroupedItemQuery) {
    model.inventoryItemsRepo.summaryFlow(invFilter).collect { summary ->
        model.allItemIdsForGroups.clear()
        model.displayedItemIds.clear()
        model.addSummaryHeaders(summary)
        summary.forEach { it ->
            model.allItemIdsForGroups.put(it.itemId, it.itemIdsOf())
            model.displayedItemIds.addAll(it.itemIdsOf())
            it.header?.run {
                // Only an empty, non-null header is replaced; null headers stay null.
                if(isEmpty()) {
                    it.header = model.getDefaultGroupName(model.filterOptionsRepo.currentFilterOptions().groupBy)
                }
            }
        }
        // These refreshes run once for each emission, after every entry's ids are added, so an
        // empty summary refreshes them too.
        model.updateCartCount()
        model.resetGroups()
        model.setFabText()
        model.setButtonText()
        model.updatePendingItems()
    }
}
