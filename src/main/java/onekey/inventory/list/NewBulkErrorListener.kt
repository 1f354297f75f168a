/*
 * Copies the view model's bulk error stream into its view state. Visibility follows whether an
 * error is present, and the message changes only for non-null errors.
 */
package onekey.inventory.list

class NewBulkErrorListener(private val viewModel: NDKitListViewModel) {

    suspend fun collectErrors() {
        viewModel.bulkErrorSource.errors().collect { error: String? ->
            viewModel.viewState.isBulkErrorVisible = error != null
            // A null error hides the error but keeps the previous message in the state.
            if (error != null) {
                viewModel.viewState.bulkErrorMessage = error
            }
        }
    }
}
