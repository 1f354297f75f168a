package velreTra

import onekey.inventory.data.InventoryItemRequest
import tasks.task

class SaveFunction(
    private val viewModel: VelreTraViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Only the request of each entry is validated and saved; its item key and id are dropped here.
        val requests = viewModel.buildInventoryRequests()
            .map { it.third }

        val resourceProvider = viewModel.resourceProvider
        // Message for the first request that fails validation, or null when all are valid.
        val errorMessage = requests.firstNotNullOfOrNull(
            transform = { request ->
                when {
                    // Checks run in order and only the first match counts, so a missing product
                    // hides any missing ids on that request.
                    request.product == null -> resourceProvider.getString(
                        R.string.message_need_to_add_one_item,
                    )

                    // Checked before the single-field cases, so a request missing both ids gets
                    // the combined message rather than the barcode one.
                    request.barcode.isNullOrBlank() && request.serialNumber.isNullOrBlank() -> resourceProvider.getString(
                        R.string.message_need_to_add_id,
                    )

                    request.barcode.isNullOrBlank() -> resourceProvider.getString(
                        R.string.message_need_to_add_bar_code,
                    )

                    request.serialNumber.isNullOrBlank() -> resourceProvider.getString(
                        R.string.message_need_to_add_serial,
                    )

                    else -> null
                }
            },
        )

        when {
            errorMessage != null -> viewModel.showDialog(
                title = resourceProvider.getString(
                    R.string.error,
                ),
                message = errorMessage,
            )

            else -> {
                // Only reached when every request passed validation; the save's work is built from
                // the request ids (their serial numbers) alone.
                val state = task(
                    CreateTransferViewModel(
                        viewModel,
                        requests.map(
                            transform = InventoryItemRequest::id,
                        ),
                    ),
                )

                // Progress is attached before execute, so the saving message is bound to the state
                // before it starts.
                viewModel.attachProgress(
                    state = state,
                    message = resourceProvider.getString(
                        R.string.saving_changes,
                    ),
                )

                viewModel.execute(state)
            }
        }
    }
}
