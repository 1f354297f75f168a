/*
 * Loads devices for the current filter state and publishes the load request.
 */
package nearby.list

class RefreshAction(
    private val viewModel: NearbyListViewModel,
) : () -> Unit {
    override fun invoke() = with(viewModel) {
        val loadRequest = deviceLoader.load(filterState.current())
        publish(loadRequest)
    }
}
