/*
 * Saves the typed barcode onto the loaded inventory item. It clears the loading text, copies the
 * barcode onto the cached item and onto a freshly read stored copy, then writes that copy back. On
 * success it logs Added or Changed, records a location event and pops navigation. On failure it
 * shows an error dialog.
 */
package r9

import alertdialog.DialogButton
import alertdialog.DialogState
import app.core.Result
import analytics.AnalyticsEvent
import loading.LoadState
import requests.toRequest

internal suspend fun ItemScanBarcodeViewModel.attemptToAssignBarcodeToItem() {
    // With no typed barcode nothing happens, and no effect is emitted.
    val barcode = this.barcode ?: return

    effect(LoadState.TextMessage(null))

    val wasItemFound = inventoryItem?.barcode == null

    val updatedItem = inventoryItem?.copy(barcode = barcode)
    inventoryItem = updatedItem

    if (updatedItem == null) {
        showAssignmentError()
        return
    }

    // Only the barcode comes from the cache; every other field comes from the stored row.
    val item = inventoryItemStore.getItemById(updatedItem.id)?.copy(barcode = barcode)
        ?: run {
            showAssignmentError()
            return
        }

    val response = inventoryItemStore.updateItem(updatedItem.id, item.toRequest()).await()

    if (response is Result.Success) {
        effect(LoadState.ProgressMessageType.Dismissed)
        if (wasItemFound) {
            resultChannel.logEvent(AnalyticsEvent.Barcode.Added)
        } else {
            resultChannel.logEvent(AnalyticsEvent.Barcode.Changed)
        }
        // Returns early without a location fix, yet the pop below still runs.
        makeTlsCall(updatedItem)
        effect(effectStack.pop)
    } else {
        effect(LoadState.ProgressMessageType.Dismissed)
        effect(
            DialogState(
                resourceProvider.getString(2131888790),
                resourceProvider.getString(2131888775),
                listOf(DialogButton(resourceProvider.getString(R.string.ok)))
            )
        )
    }
}
