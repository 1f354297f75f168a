/*
 * Backs a screen where the user picks sort order, place category and a recently-added window for
 * the places list, and shows how many places match. Options live in the FilterOptionsStore: reads
 * always come from it, and each changed value is written back and recounted at once. onResume
 * builds the three filter groups and then fills the view state. User picks reach
 * updateFilterOption through the groups' setData lambdas. On dismiss the options from construction
 * are restored unless "see results" was pressed, and that flag is reported through Results under
 * resultKey.
 */
package com.ralvalia.mymilwaukee.places.list.filterandsort

import analytics.AnalyticsEvent
import analytics.FirebaseLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.filter.PlaceTypeFilterType
import com.ralvalia.mymilwaukee.filter.PlacesFilterRecentlyAdded
import com.ralvalia.mymilwaukee.filter.PlacesFilterSortBy
import com.ralvalia.mymilwaukee.filter.PlacesListFilterType
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import factory.ViewModelFactoryBase
import filterevents.Action
import filtering.CameraFilter
import filtering.FilterOption
import app.filters.FilterOptionsStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.results.ResultSource
import app.results.Results
import onekey.base.ui.navigation.results.ResultKey
import onekey.places.data.PlacesFilterOptions
import app.places.local.PlaceCategory
import placesdomain.PlaceRecentlyAdded
import placesdomain.PlaceSortBy
import app.places.local.PlacesCountQuery
import placesdomain.PlacesRepository
import time.DateProvider
import time.daysToMillis
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import java.util.Date

class PlacesListFilterViewModel(
    coroutineScope: CoroutineScope2,
    private val navigation: PlacesListFilterNavigation,
    private val places: PlacesRepository,
    private val filterOptions: FilterOptionsStore,
    val resourceProvider: ResourceProvider,
    private val dateProvider: DateProvider,
    override val results: Results,
    val firebase: FirebaseLogger,
    override val resultKey: ResultKey<Boolean>
) : ActivityAwareViewModel<PlacesListFilterViewModel.PlacesListFilterViewState>(coroutineScope), ResultSource<Boolean> {

    /**
     * Set only by onSeeResultsClicked; onDismiss reads it to choose between keeping the edits and
     * restoring originalFilter.
     */
    internal var filterSaved: Boolean = false
    /**
     * Read from the store once, at construction, so a dismiss without saving can put the store
     * back to this value.
     */
    internal val originalFilter: PlacesFilterOptions = loadFilterOptions()

    // Always reads the stored options; a changed value is persisted and the count recalculated.
    internal var placesFilterOptions: PlacesFilterOptions = originalFilter
        get() = loadFilterOptions()
        set(value) {
            // Compares against the backing field, which is the last value assigned here (starting
            // as originalFilter), not against what the store now holds. An equal value skips both
            // the save and the recount.
            if (field != value) {
                field = value
                saveFilterOptions(value)
                calculateCount()
            }
        }
    override val viewState = PlacesListFilterViewState()
    internal val filterEvent = MutableLiveEvent<Action>()
    internal val _filterTypes = MutableLiveData2<List<CameraFilter>>()
    internal val filterTypes: LiveData<List<CameraFilter>>
        get() = _filterTypes

    /**
     * Maps each sort option to the string resource passed as sizeModifier in gatherSorting.
     */
    internal val sortingNameMap = mapOf(
        PlaceSortBy.NAME to R.string.filter_sort_by_name,
        PlaceSortBy.TYPE to R.string.filter_sort_by_type,
        PlaceSortBy.DIVISION to R.string.filter_sort_by_division,
        PlaceSortBy.TOTAL_ITEMS to R.string.filter_sort_by_total_items,
        PlaceSortBy.TOTAL_PEOPLE to R.string.filter_sort_by_total_people,
        PlaceSortBy.NEEDS_ATTENTION to R.string.filter_sort_by_needs_attention
    )
    internal val typeNameMap = mapOf(
        PlaceCategory.ALL to R.string.filter_all,
        PlaceCategory.UNASSIGNED to R.string.unassigned,
        PlaceCategory.PROJECT_JOB to R.string.project_job_type_title,
        PlaceCategory.HOME_BASE to R.string.home_base_type_title,
        PlaceCategory.VEHICLE to R.string.vehicle_type_title
    )
    /**
     * Keyed by ordinal, not by enum, so gatherRecentlyAdded looks entries up with
     * recentlyAdded.ordinal.
     */
    internal val recentlyAddedNameMap = mapOf(
        PlaceRecentlyAdded.ALL.ordinal to R.string.filter_all,
        PlaceRecentlyAdded.PAST_DAY.ordinal to R.string.past_day,
        PlaceRecentlyAdded.PAST_WEEK.ordinal to R.string.past_week,
        PlaceRecentlyAdded.PAST_30_DAYS.ordinal to R.string.past_30_days
    )
    /**
     * When true, the UNASSIGNED category is left out of the filter list and ALL stands in for it
     * as the selected option.
     */
    internal var hideUnassigned: Boolean = true

    override suspend fun onResume() {
        super.onResume()
        // Filter groups are posted before the data they show is gathered.
        setFilterTypes()
        retrieveData()
    }

    internal suspend fun retrieveData() {
        // Only an explicit true from a pending sync shows Unassigned. A null Deferred or a false
        // result both set hideUnassigned to true.
        hideUnassigned = places.hasPendingSync()?.await() != true
        gatherSorting()
        gatherFiltering()
        gatherRecentlyAdded()
        // Joining makes retrieveData return only after viewState.count holds the fresh count.
        calculateCount().join()
    }

    /**
     * Guards calculateCount so only one count query runs and writes viewState.count at a time.
     */
    private val counting = Mutex()

    /** One count at a time, each reading the options once the one before has set its own, so the last pick's stands. */
    internal fun calculateCount(): Job = launch {
        counting.withLock { viewState.count = places.countPlacesFiltered(PlacesCountQuery(placesFilterOptions)).await() }
    }

    fun saveFilterOptions(options: PlacesFilterOptions) {
        filterOptions.placesFilters = options
    }

    fun loadFilterOptions(): PlacesFilterOptions {
        return filterOptions.placesFilters
    }

    internal fun logFilterToAnalytics() {
        firebase.logEvent(AnalyticsEvent.Places.FilterEvent(listSetting = placesFilterOptions.typeFilterBy.type))
    }

    internal fun gatherFiltering() {
        // Categories are offered in ordinal order, since id is the ordinal. For example, with
        // hideUnassigned true, UNASSIGNED is dropped and the rest keep their relative order.
        viewState.filter = PlaceCategory.values()
            .filterNot { hideUnassigned && it == PlaceCategory.UNASSIGNED }
            .map { createFilterOption(it) }
            .sortedBy { it.id }
    }

    internal suspend fun gatherRecentlyAdded() {
        val all = places.countPlaces()
        // dateProvider.date() is read anew for each window, so each cutoff is its own "now" minus
        // 1, 7 or 30 days.
        val pastDay = places.countPlacesAddedSince(Date(dateProvider.date().time - daysToMillis(1)))
        val pastWeek = places.countPlacesAddedSince(Date(dateProvider.date().time - daysToMillis(7)))
        val past30Days = places.countPlacesAddedSince(Date(dateProvider.date().time - daysToMillis(30)))
        val map = mapOf(
            PlaceRecentlyAdded.ALL to all,
            PlaceRecentlyAdded.PAST_DAY to pastDay,
            PlaceRecentlyAdded.PAST_WEEK to pastWeek,
            PlaceRecentlyAdded.PAST_30_DAYS to past30Days
        )
        // Builds one option per PlaceRecentlyAdded value. A missing count shows as 0, and a
        // missing label falls back to R.string.empty_string for both name and sizeModifier.
        viewState.recentlyAddeds =
            PlaceRecentlyAdded.values().map { recentlyAdded ->
                FilterOption(
                    name = resourceProvider.getString(recentlyAddedNameMap[recentlyAdded.ordinal] ?: R.string.empty_string),
                    id = recentlyAdded.ordinal.toLong(),
                    selected = recentlyAdded == placesFilterOptions.recentlyAddedType,
                    count = map[recentlyAdded] ?: 0,
                    sizeModifier = recentlyAddedNameMap[recentlyAdded.ordinal] ?: R.string.empty_string,
                    showCount = true
                )
            }
    }

    /**
     * name is the enum name, which updateType and onFilterTypeChange turn back into a category
     * with valueOf.
     */
    internal fun createFilterOption(typeFilterType: PlaceCategory): FilterOption = FilterOption(
        name = typeFilterType.name,
        id = typeFilterType.ordinal.toLong(),
        selected = typeFilterType == placesFilterOptions.typeFilterBy
            || (typeFilterType == PlaceCategory.ALL && hideUnassigned && placesFilterOptions.typeFilterBy == PlaceCategory.UNASSIGNED),
        count = 0,
        sizeModifier = typeNameMap[typeFilterType] ?: R.string.empty_string,
        showCount = false
    )

    internal fun gatherSorting() {
        // As with categories, name holds the enum name so updateSorting can rebuild the
        // PlaceSortBy with valueOf.
        viewState.sorting = PlaceSortBy.values()
            .map {
                FilterOption(
                    name = it.name,
                    id = it.ordinal.toLong(),
                    selected = it == placesFilterOptions.sortBy,
                    count = 0,
                    sizeModifier = sortingNameMap[it] ?: R.string.empty_string,
                    showCount = false
                )
            }
            .sortedBy { it.id }
    }

    /**
     * Each group's setData forwards only the first selected option. A null or empty selection
     * passes null, and the update method then picks its default.
     */
    internal fun setFilterTypes() {
        val filterSortByTitle = resourceProvider.getString(R.string.filter_sort_by)
        val filterSortBy = PlacesFilterSortBy(
            title = filterSortByTitle,
            setData = {
                updateSorting(it?.firstOrNull())
            }
        )
        val filterTypeTitle = resourceProvider.getString(R.string.place_filter_place_type)
        val filterType = PlaceTypeFilterType(
            title = filterTypeTitle,
            setData = {
                updateType(it?.firstOrNull())
            }
        )
        val recentlyAddedTitle = resourceProvider.getString(R.string.recently_added)
        val recentlyAdded = PlacesFilterRecentlyAdded(
            title = recentlyAddedTitle,
            showCount = true,
            setData = {
                updateRecentlyAdded(it?.firstOrNull())
            }
        )
        // postValue lets this run off the main thread; observers get the three groups in this
        // order.
        _filterTypes.postValue(
            arrayListOf<PlacesListFilterType>(
                filterSortBy,
                filterType,
                recentlyAdded
            )
        )
    }

    /**
     * A null option resets sorting to NAME. valueOf throws IllegalArgumentException for a name
     * that is not a PlaceSortBy.
     */
    internal fun updateSorting(filterOption: FilterOption?) = updateFilterOption(
        filter = Filter.SORT,
        sortingType = filterOption?.name?.let { PlaceSortBy.valueOf(it) } ?: PlaceSortBy.NAME
    )

    /**
     * Same as updateSorting except that a null option falls back to TYPE instead of NAME.
     */
    internal fun onSortOrderChange(filterOption: FilterOption?) = updateFilterOption(
        filter = Filter.SORT,
        sortingType = filterOption?.name?.let { PlaceSortBy.valueOf(it) } ?: PlaceSortBy.TYPE
    )

    internal fun updateType(filterOption: FilterOption?) = updateFilterOption(
        filter = Filter.FILTER,
        typeFilterType = filterOption?.name?.let { PlaceCategory.valueOf(it) } ?: PlaceCategory.ALL
    )

    internal fun onFilterTypeChange(filterOption: FilterOption?) = updateFilterOption(
        filter = Filter.FILTER,
        typeFilterType = filterOption?.name?.let { PlaceCategory.valueOf(it) } ?: PlaceCategory.ALL
    )

    /**
     * The option's id is used as an index into values(), which matches because gatherRecentlyAdded
     * sets id to the ordinal. An id outside that range throws.
     */
    internal fun updateRecentlyAdded(filterOption: FilterOption?) = updateFilterOption(
        filter = Filter.RECENTLY_ADDED,
        recentlyAddedType = filterOption?.let { PlaceRecentlyAdded.values()[it.id.toInt()] } ?: PlaceRecentlyAdded.ALL
    )

    /**
     * Restoring goes through the setter, so the original options are saved and recounted if they
     * differ from the last value set. The result is published in both cases.
     */
    internal fun onDismiss() {
        if (!filterSaved) {
            placesFilterOptions = originalFilter
        }
        results.setResult(resultKey, filterSaved)
    }

    internal fun onSeeResultsClicked() {
        logFilterToAnalytics()
        // Setting the flag before posting DISMISS means the onDismiss that follows keeps the
        // edits.
        filterSaved = true
        filterEvent.postValue(Action.DISMISS)
    }

    internal fun onClear(): Job = launch {
        // Logged before the reset, so the event records the category that was in place.
        logFilterToAnalytics()
        // The setter already launches a count, and retrieveData launches another after rebuilding
        // the lists. The mutex runs them one after the other.
        placesFilterOptions = PlacesFilterOptions()
        retrieveData()
    }

    /**
     * Only the argument matching filter is used; a null there leaves the options unchanged. Each
     * branch reads the current stored options and copies them with one field replaced, which
     * triggers the setter's save and recount.
     */
    internal fun updateFilterOption(
        filter: Filter,
        sortingType: PlaceSortBy? = null,
        typeFilterType: PlaceCategory? = null,
        recentlyAddedType: PlaceRecentlyAdded? = null
    ) {
        when (filter) {
            Filter.SORT -> sortingType?.let { placesFilterOptions = placesFilterOptions.copy(sortBy = it) }
            Filter.FILTER -> typeFilterType?.let { placesFilterOptions = placesFilterOptions.copy(typeFilterBy = it) }
            Filter.RECENTLY_ADDED -> recentlyAddedType?.let { placesFilterOptions = placesFilterOptions.copy(recentlyAddedType = it) }
        }
    }

    /**
     * Creates the factory for this view model with the key under which its Boolean result is
     * reported.
     */
    interface Source : ViewModelFactoryBase<PlacesListFilterViewModel> {
        fun create(resultKey: ResultKey<Boolean>): ViewModelProvider.Factory
    }

    /**
     * Holds the three option lists and the match count, each delegated to StateProperty with an
     * empty or zero start value.
     */
    inner class PlacesListFilterViewState : BaseViewModel.BaseViewState {
        var sorting: List<FilterOption> by StateProperty(emptyList())
        var filter: List<FilterOption> by StateProperty(emptyList())
        var recentlyAddeds: List<FilterOption> by StateProperty(emptyList())
        var count: Int by StateProperty(0)
    }
}
