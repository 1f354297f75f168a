/*
 * Looks up pending transfer items and collects the displayed items whose sign-off status is
 * pending. It then sets the total to the displayed count minus the pending count. After that it
 * refreshes the button text and the set of ids not in a pending transfer, and shows a progress
 * spinner.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import app.loadstate.LoadState
import settings2.Result
import transfer.signoff.model.SignOffStatus

internal suspend fun TransferInventoryItemsListViewModel.updatePendingItems() {
    val result = transferSignOffRepo.getPendingTransferItems()
    if (result is Result.Success) {
        result.data.transferItemResponses?.let { responses ->
            for (i in responses) {
                if (i.status == SignOffStatus.PENDING && displayedItemIds.contains(i.transferItemId)) {
                    pendingItemIds.add(i.transferItemId)
                }
            }
        }
    }
    // When the fetch fails, pendingItemIds keeps its earlier entries, so the total still subtracts
    // them. For example, 10 displayed items with 3 pending gives a total of 7.
    totalItems = displayedItemIds.size - pendingItemIds.size
    setButtonText()
    updateDisplayedItemIdsNotInAPendingTransfer()
    sendViewEffect(
        LoadState.ProgressMessageType.DisplayProgressSpinner
    )
}
