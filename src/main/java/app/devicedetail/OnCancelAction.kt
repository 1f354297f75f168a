package app.devicedetail

/** Action passed to the sync section that calls [ItemDetailRewriteViewModel.onCancel]. */
class OnCancelAction(private val viewModel: ItemDetailRewriteViewModel) : () -> Unit {
    /**
     * Forwards the sync section's cancel tap to onCancel with no extra checks.
     */
    override fun invoke() { viewModel.onCancel() }
}
