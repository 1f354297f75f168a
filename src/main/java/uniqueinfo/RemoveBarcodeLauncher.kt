/*
 * Removes the current item's barcode in a coroutine on the component's scope, using the
 * component's flow, repository, event channel and analytics tracker. It copies the item with a
 * null barcode and sends a loading effect. It then awaits the repository update and sends a second
 * loading effect whatever the result. Last, it shows an error dialog or logs a removal event.
 */
package uniqueinfo

import alertdialog.DialogFactory
import com.ralvalia.onekey.ui.R as UiR
import firebase.AnalyticsEvents
import kotlinx.coroutines.launch
import loading.LoadState
import logging.Logger2
import mapping.toInventoryItemRequest
import app.core.Result

// Clears the item's barcode, saves the item and reports the outcome.
internal class RemoveBarcodeLauncher(private val component: UniqueInfoComponent) : () -> Unit {
    override fun invoke() {
        component.coroutineScope.launch {
            val item = component.inventoryItemFlow.value
            if (item == null) {
                if (Logger2.isLoggable(6, null)) {
                    Logger2.log(6, "ItemDetailViewModel removeBarcode() - inventoryItem is null", null)
                }
                // Returning here sends no effect at all, so neither loading effect is sent for a
                // missing item.
                return@launch
            }
            val updatedItem = item.copy(
                barcode = null,
            )
            val progressEffect = LoadState.TextMessage(
                text = null,
            )
            // This is sent before the update starts, so the loading effect shows for the whole
            // time the await runs.
            component.eventSender.send(progressEffect)

            val request = updatedItem.toInventoryItemRequest()
            val updateJob = component.inventoryRepository.updateItem(updatedItem.id, request)
            val result = updateJob.await()

            // Sent right after the await, before the result is checked, so it is sent on errors as
            // well as on success.
            component.eventSender.send(LoadState.ProgressMessageType)

            // The when chooses the effect to send; the success branch returns from launch, so send
            // runs only for the two dialog branches.
            component.eventSender.send(
                when (result) {
                    is Result.Error -> {
                        // Error carries its own message, and that message is shown as it stands.
                        DialogFactory.errorDialog(
                            component.resourceProvider,
                            result.message
                        )
                    }

                    is Result.Failure -> {
                        // Failure has no message used here, so the generic error string is shown.
                        DialogFactory.errorDialog(
                            component.resourceProvider,
                            component.resourceProvider.getString(UiR.string.android_error_generic)
                        )
                    }

                    else -> {
                        // Reached for any result that is neither Error nor Failure, so the removal
                        // is logged only when the update did not report a problem.
                        component.analyticsTracker.logEvent(AnalyticsEvents.AddBarcode.Remove)
                        return@launch
                    }
                }
            )
        }
    }
}
