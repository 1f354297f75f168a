/*
 * Pushes each search text change into the view model's searchQuery. Returning false on submit lets
 * the SearchView handle submission itself.
 */
package places.list

import androidx.appcompat.widget.SearchView

class PlaceSearchListener(private val fragment: PlaceListFragment) :
  SearchView.OnQueryTextListener {

  override fun onQueryTextChange(newText: String?): Boolean {
    // Null text is ignored, so searchQuery keeps its last value.
    if (newText != null) {
      fragment.viewModel.searchQuery.value = newText
    }
    return true
  }

  override fun onQueryTextSubmit(query: String?): Boolean {
    return false
  }
}
