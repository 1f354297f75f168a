/*
 * On save, either asks the user to confirm first or saves straight away.
 */
package addtracker

class SaveSelectedJob(val viewModel: AddTrackingTagViewModel) {
    suspend fun execute() {
        // The prompt appears only when no item is selected, unsaved items exist, and the user has
        // not chosen to stop seeing it.
        val shouldShowAlert: Boolean = viewModel.selectedDeviceId == null &&
                viewModel.unsavedItemCount > 0 &&
                !viewModel.sessionRepository.untrackedItemsDontShowAgain

        if (shouldShowAlert) {
            viewModel.effect(viewModel.saveConfirmDialog.value)
        } else {
            viewModel.save()
        }
    }
}
