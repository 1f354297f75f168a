/*
 * Feeds search text into the view model: every text change and every submit starts a new query,
 * and a submit also hides the soft keyboard from the focused view. It implements both the platform
 * and the AppCompat listener interfaces, so either kind of SearchView can use it.
 */
package addtracker

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView

class SearchQueryListener(
    private val fragment: TrackingTagExistingItemFragment
) : android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        fragment.viewModel.launchQuery(newText)
        // Returning false leaves text-change handling to the search view as well.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.viewModel.launchQuery(query)
        fragment.activity?.currentFocus?.apply {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                windowToken,
                0
            )
        }
        // Returning true marks the submit as handled, so the search view skips its own submit
        // action.
        return true
    }
}
