package app.devicedetail

/** Action passed to the sync section that calls [ItemDetailRewriteViewModel.onRefresh]. */
class OnRefreshAction(private val viewModel: ItemDetailRewriteViewModel) : () -> Unit {
    /**
     * Forwards the sync section's refresh tap to onRefresh with no extra checks.
     */
    override fun invoke() { viewModel.onRefresh() }
}
