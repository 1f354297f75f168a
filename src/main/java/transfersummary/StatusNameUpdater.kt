/*
 * Awaits the item status for the given id, stores it on the view model, then puts its possibly
 * null name into the state.
 */
package transfersummary

internal class StatusNameUpdater(
        val viewModel: TransferSummaryViewModel,
        val statusId: Int
) {
    suspend fun run() {
        viewModel.itemStatus = viewModel.itemStatuses.getItemStatusById(statusId).await()
        viewModel.updateState { it.copy(statusName = viewModel.itemStatus?.name) }
    }
}
