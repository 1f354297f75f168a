/*
 * Loads tracking tags matching the query into the view model and shows the empty state when none
 * match.
 */
package addtracker

class QueryItemsLoader(private val viewModel: TrackingTagExistingItemViewModel, private val query: String) {

    suspend operator fun invoke() {
        val items = viewModel.repository.getTrackingTags(query)
        viewModel.items.value = items
        viewModel.viewState.showEmptyState = items.isEmpty()
    }
}
