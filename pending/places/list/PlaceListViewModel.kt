package places.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.places.local.PlaceListQuery
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import onekey.places.data.PlacesFilterOptions

class FilterPlacesAction(
    private val viewModel: PlaceListViewModel,
    private val placesFilterOptions: PlacesFilterOptions
) {

  operator fun invoke(): PagingSource<Int, PlaceSummaryInfo> {
    return viewModel.placesRepository.getPlacesPagingSource(
        PlaceListQuery(placesFilterOptions)
    )
  }
}

class FlatMapLatestFlow(
    private val viewModel: PlaceListViewModel
) {

  suspend fun run(
      collector: FlowCollector<PagingData<PlaceSummaryInfo>>,
      options: PlacesFilterOptions
  ) {
    // collect suspends until the count flow completes, so running it inline would hold back the
    // pages.
    viewModel.launch {
      UpdateLayoutStateAction(viewModel, options).run()
    }
    // Page size 20, cached in the view model's scope
    val pagedSummaries = Pager(PagingConfig(20)) {
      // The Pager calls this factory for each new generation, and each call gets a fresh source
      // for the captured options.
      FilterPlacesAction(viewModel, options).invoke()
    }.flow.cachedIn(viewModel.viewModelScope)
    // Suspends until the cached paging flow ends.
    collector.emitAll(pagedSummaries)
  }
}

class PagedSummariesContinuation {

  operator fun invoke(
      options: PlacesFilterOptions,
      queryString: String
  ): PlacesFilterOptions {
    // Only the query string is replaced; the type and time filters are kept.
    return options.copy(queryString = queryString)
  }
}
