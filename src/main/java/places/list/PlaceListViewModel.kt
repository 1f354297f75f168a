package places.list

import android.content.res.Resources
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.access.AccessChecker
import app.places.local.PlaceListQuery
import app.places.local.PlacesCountQuery
import app.places.local.PlacesRepository
import app.viewmodel.BaseViewModel
import firebase.FirebaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import onekey.places.data.PlaceImpl
import onekey.places.data.PlacesFilterOptions
import onekey.places.list.PlaceListNavigation

/**
 * The places list: the account's places from the app's database, with the layout state (list,
 * empty hint or filtered-empty hint) that the places count under the current filter and search gives.
 */
class PlaceListViewModel(
    val placesRepository: PlacesRepository,
    val filterOptionsState: FilterOptionsProvider,
    val resources: Resources,
    coroutineScope: CoroutineScope,
    val navigation: PlaceListNavigation,
    val analytics: FirebaseLogger,
) : BaseViewModel<PlaceListViewModel.UiStates>(coroutineScope) {

    /** The filter and sort options that the places filter screen chose. */
    fun interface FilterOptionsProvider {
        fun currentOptions(): PlacesFilterOptions
    }

    enum class LoadingState { INACTIVE }

    inner class UiStates : ViewState {
        var loadingState by ObservableViewState(LoadingState.INACTIVE)
        var layoutState: ListState by ObservableViewState(ListState.EmptyState)
        var filterCount by ObservableViewState(0)
        var hasFilters by ObservableViewState(false)
        var noFilters by ObservableViewState(true)
        var filterLabel by ObservableViewState("")
    }

    override val viewState = UiStates()

    val uiStates get() = viewState

    val searchQuery = MutableStateFlow("")

    var placesCount by ObservableViewState(0)

    var placeList: MutableList<PlaceImpl?>? by ObservableViewState(null)

    /** The ids of the places that the filter's type and Recently added and the search let through, which the rows show. */
    var filteredPlaceIds: List<Int>? by ObservableViewState(null)

    private suspend fun readFilteredPlaceIds() {
        filteredPlaceIds = placesRepository.placeIdsFiltered(
            PlacesCountQuery(PagedSummariesContinuation()(filterOptionsState.currentOptions(), searchQuery.value))
        )
    }

    /** The account's plan, whose full access places of types 0 and 1 need (ListClickListener), and what shows without it. */
    val accessChecker = AccessChecker()
    val upgradePrompt = UpgradePrompt(resources)

    /**
     * A place's screens, as the list's row click opens them, tracking the view first (as ListClickListener does). The
     * rows of places of types 0 and 1 open nothing.
     */
    fun openPlace(place: PlaceImpl) {
        if (place.typeId == 0 || place.typeId == 1) return
        analytics.log(AnalyticsEvent.Places.ViewPlace)
        sendViewEffect(navigation.openPlaceFilter(place.typeId, place.id, null))
    }

    /** The places filter (the navigator's place map), which saves the options that the list then follows. */
    fun onButtonClicked() = sendViewEffect(navigation.openPlaceMap())

    /** Adding a place: PlaceActivity without a type or place opens its first step, the place's type. */
    fun onAddClicked() = sendViewEffect(navigation.openPlaceFilter(null, null, null))

    private val filterResults = MutableStateFlow(0)

    /** The filter has closed: the layout state follows the options that it saved, with the search kept. */
    fun onFilterResult() {
        filterResults.value++
    }

    init {
        launch {
            SetDefaultPlacesCountAction(this@PlaceListViewModel).run()
            // The rows follow the place table, as the paged list would: read again after each change (an added place, a sync).
            placesRepository.observePlacesCount(PlacesCountQuery(PlacesFilterOptions())).collect {
                readFilteredPlaceIds()
                SetPlaceListAction(this@PlaceListViewModel).run()
            }
        }
        launch {
            searchQuery.combine(filterResults) { query, _ -> query }.collectLatest { query ->
                readFilteredPlaceIds()
                UpdateLayoutStateAction(this@PlaceListViewModel, PagedSummariesContinuation()(filterOptionsState.currentOptions(), query)).run()
            }
        }
    }
}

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
