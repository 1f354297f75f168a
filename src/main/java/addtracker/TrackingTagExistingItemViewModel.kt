/*
 * Loads tracking-tag summaries from the repository for a search query and publishes them in a
 * state flow, along with an empty-state flag in the view state. Construction starts a load with a
 * null query. Each later query cancels the previous load, so only the latest one writes the items
 * and the flag.
 */
package addtracker

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.data.InventoryItemTrackingTagSummary
import app.coroutines.CoroutineDispatchers
import app.results.Results
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.StateViewModel
import inventory.InventoryRepository

class TrackingTagExistingItemViewModel(
    dispatchers: CoroutineDispatchers,
    val results: Results,
    val navigator: TrackingTagExistingItemContract,
    val repository: InventoryRepository,
    val resultKey: ResultKey<InventoryItemTrackingTagSummary>
) : ActivityAwareViewModel<TrackingTagExistingItemViewModel.ViewState>(dispatchers) {

    /**
     * showEmptyState starts false, so the empty view stays hidden until a load finishes with no
     * summaries.
     */
    override val viewState = ViewState()

    /**
     * Starts as an empty list; collectors receive each new list as soon as a load assigns it.
     */
    val items = MutableStateFlow<List<InventoryItemTrackingTagSummary>>(emptyList())

    private var queryJob: Job? = null


    init {
        launch {
            launchQuery(null)
        }
    }

    fun launchQuery(query: String?) {
        // Each call cancels the previous load, so only the latest call's results apply.
        queryJob?.cancel()
        queryJob = launch {
            val summaries = repository.getTrackingTagSummaries(query)
            items.value = summaries
            // Set from the same list just written to items, so the flag agrees with the list that
            // collectors see.
            viewState.showEmptyState = summaries.isEmpty()
        }
    }

    inner class ViewState : StateViewModel.ViewState {
        var showEmptyState: Boolean by ObservableViewState(false)
    }
}
