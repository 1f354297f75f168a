/*
 * Saves a kit's item changes. It works out which ids to add and remove by comparing visibleIds
 * with selectedIds, logs a save event with place details, and sends the request through
 * summaryMapper. On success it applies the same change through summaryBuilder before navigating
 * back.
 */
package kits.changeitems

import firebase.FirebaseEvent
import kitdata.PlaceSummaryFactory
import effects.LoadState
import app.core.Result
import onekey.kits.change.items.ChangeItemsViewModel
import onekey.kits.data.core.KitItemsRequest

suspend fun ChangeItemsViewModel.saveItems() {
    val kitId = params.kitId
    // Example: visibleIds [1,2,3] and selectedIds [2,4] give added [1,3] and removed [4].
    val addedItems = visibleIds.filterNot { it in selectedIds }
    val removedItems = selectedIds.filterNot { it in visibleIds }
    val kit = summaryMapper.getKit(kitId)
    val placeId = kit?.placeId

    val place = kit?.let { placeId?.toLong()?.toInt() }?.let { dispatchers.loadPlace(it) }

    paging.logEvent(
        FirebaseEvent.Kits.SaveItemsEvent(
            isInitialized,
            addedItems.size,
            removedItems.size,
            visibleIds.size,
            PlaceSummaryFactory.create(place)
        )
    )
    sendViewEffect(LoadState.TextMessage(resources.getString(R.string.kit_saving_items)))
    val request = KitItemsRequest(addedItems, removedItems)
    val result = summaryMapper.updateKitItems(kitId, request)
    // The progress message is hidden before branching, so it is cleared whatever the result is.
    sendViewEffect(LoadState.ProgressMessageType.HIDE)
    if (result is Result.Success) {
        summaryBuilder.deleteItems(removedItems)
        summaryBuilder.insertItems(kitId, addedItems)
        navigateBack()
    } else if (result is Result.Error) {
        showErrorDialog(result.errorMessage)
    } else if (result is Result.Failure) {
        showErrorDialog(null)
    }
}
