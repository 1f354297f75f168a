/*
 * Passes SearchView text changes and submissions to the screen's view model, each in a coroutine
 * the view model launches; a null query is ignored.
 */
package nearby.list

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.launch

class SearchQueryListener(
    private val view: NearbyListScreen,
) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(query: String?): Boolean {
        query?.let { value ->
            val viewModel = view.viewModel
            viewModel.launch { viewModel.updateSearchQuery(value) }
        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        query?.let { value ->
            val viewModel = view.viewModel
            viewModel.launch { viewModel.submitSearchQuery(value) }
            return true
        }
        // Submit reports the event unhandled only when the query is null.
        return false
    }
}
