package app.devicedetail

/** Action passed to the sync section that calls [ItemDetailRewriteViewModel.onConfirm]. */
class OnConfirmAction(private val viewModel: ItemDetailRewriteViewModel) : () -> Unit {
    /**
     * Forwards the sync section's confirm tap to onConfirm with no extra checks.
     */
    override fun invoke() { viewModel.onConfirm() }
}
