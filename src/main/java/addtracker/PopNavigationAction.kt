package addtracker

/**
 * Action for popping from this flow.
 */
class PopNavigationAction(private val viewModel: AddTrackingTagViewModel) : () -> Unit {
    /**
     * Emits the flow's pop effect through the view model.
     */
    override fun invoke() {
        viewModel.effect(viewModel.trackingTagNavigation.pop)
    }
}
