package app.devicedetail

/** Click action of the delete-item row. */
class OnDeleteItemAction(private val viewModel: ItemDetailRewriteViewModel) : () -> Unit {
    /**
     * Only forwards the tap; any confirmation or deletion is handled by onDeleteClicked.
     */
    override fun invoke() { viewModel.onDeleteClicked() }
}
