package app.devicedetail

/**
 * Retry action passed to the status section.
 */
class OnRetryAction(private val viewModel: ItemDetailRewriteViewModel) : () -> Unit {
    /**
     * Retry resubmits the item through submitItem; it does not call onRefresh.
     */
    override fun invoke() { viewModel.submitItem() }
}
