/*
 * Refreshes the view model's trackable-item count, then allows removal only when no device is
 * selected and that count is positive.
 */
package addtracker

class CheckTrackableItemsJob(private val viewModel: AddTrackingTagViewModel) {

    suspend fun checkForTrackableItems() {
        viewModel.unsavedItemCount = viewModel.cellularRepository.countTrackableAsync().await()
        viewModel.setState {
            copy(allowTrackableItemRemoval = (viewModel.selectedDeviceId == null && viewModel.unsavedItemCount > 0))
        }
    }
}
