/*
 * Derives the list's layout state and filter badge from place counts. run observes the count for
 * the given options, and LayoutCollector turns each emitted count into a ListState. run then fills
 * the filter count, the flags and the plural label from the provider's current options.
 */
package places.list

import app.places.local.PlaceCategory
import app.places.local.PlacesCountQuery
import app.places.local.RecentlyAddedType
import kotlinx.coroutines.flow.FlowCollector
import onekey.places.data.PlacesFilterOptions

class UpdateLayoutStateAction(
    private val viewModel: PlaceListViewModel,
    private val options: PlacesFilterOptions
) {

  suspend fun run() {
    // Search text alone counts here, so a query that matches nothing gives FilteredEmptyState even
    // when no filter is set.
    val hasFilters = countFilters(options) > 0 || options.queryString.isNotEmpty()
    viewModel.placesRepository.observePlacesCount(PlacesCountQuery(options))
        .collect(LayoutCollector(viewModel, hasFilters))

    // Reached only once the count flow completes, because collect suspends until then. The badge
    // reads the provider's options, and countFilters ignores search text.
    val currentState = viewModel.filterOptionsState.currentOptions()
    val count = countFilters(currentState)
    viewModel.uiStates.apply {
      this.filterCount = count
      this.hasFilters = count != 0
      this.noFilters = count == 0
      val resources = viewModel.resources
      this.filterLabel = resources.getQuantityString(R.plurals.filter_count, count)
    }
  }

  class LayoutCollector(
      private val viewModel: PlaceListViewModel,
      private val hasFilters: Boolean
  ) : FlowCollector<Int> {

    /**
     * Any positive count gives ItemsState. A count of zero gives FilteredEmptyState when filters
     * or a search are set, and EmptyState otherwise; for example, 0 with query "ab" gives
     * FilteredEmptyState.
     */
    override suspend fun emit(value: Int) {
      val newState = when {
        value > 0 -> ListState.ItemsState
        hasFilters -> ListState.FilteredEmptyState
        else -> ListState.EmptyState
      }
      viewModel.uiStates.layoutState = newState
    }
  }

  /**
   * Returns 0 to 2: one for a type other than ALL and one for a recently-added range other than
   * ALL.
   */
  private fun countFilters(filters: PlacesFilterOptions): Int {
    var count = 0
    val typeFilter = filters.typeFilterBy != PlaceCategory.ALL
    if (typeFilter) {
      count++
    }
    val timeFilter = filters.recentlyAddedType != RecentlyAddedType.ALL
    if (timeFilter) {
      count++
    }
    return count
  }

}
