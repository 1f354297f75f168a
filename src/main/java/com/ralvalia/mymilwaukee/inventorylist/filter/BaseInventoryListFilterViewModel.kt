package com.ralvalia.mymilwaukee.inventorylist.filter

import app.data.itemstatus.ItemStatusRepository
import app.divisions.data.DivisionRepository
import app.filters.FilterOptionsStore
import app.manufacturer.ManufacturerRepository
import app.places.local.PlacesRepository
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import categories.CategoryRepository
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import events.FilterEvent
import filtering.CameraFilter
import filtering.FilterOption
import firebase.FirebaseLogger
import kits.KitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import onekey.data.ActionType
import onekey.data.GroupingType
import onekey.data.InventoryFilterOptions
import onekey.data.ItemRecentlyAddedType
import onekey.data.OrderingType
import onekey.data.shows
import onekey.inventory.dao.InventoryItemDao
import person.model.PersonRepository
import units2.SqlText
import yi.DateProvider

/**
 * These are the keys of oneKeyTickNameMap and must stay distinct.
 */
const val ONE_KEY_ID = 0L
const val TICK_ID = 1L
const val UNTRACKED_ID = 2L

/*
first one is ModelNumber
second ToolNumber
third ItemDescription*/
val orderingNameMap = mapOf(
    OrderingType.MODEL_NUMBER to R.string.inventory_has_just_model_number,
    OrderingType.TOOL_NUMBER to R.string.inventory_has_just_tool_number,
    OrderingType.ITEM_DESCRIPTION to R.string.filter_sort_by_description
)

/**
 * mapOf keeps insertion order, so iterating these maps yields entries in the order written.
 */
val groupingNameMap = mapOf(
    GroupingType.CATEGORY to R.string.filter_sort_by_category,
    GroupingType.DIVISION to R.string.filter_sort_by_division,
    GroupingType.MANUFACTURER to R.string.edit_item_details_manufacturer,
    GroupingType.NONE to R.string.filter_group_by_none,
    GroupingType.PERSON to R.string.filter_person,
    GroupingType.PLACE to R.string.filter_place
)

/*
order for the action filter list is:
Missing, Needs Service, Not Seen in 5 days, Seen Outside Geofence, Low Coin Cell Battery*/

val actionNameMap = mapOf(
    /*ordinal provides the index value of an enum*/
    ActionType.MISSING.ordinal.toLong() to R.string.place_missing_tools,
    ActionType.NEEDS_SERVICE.ordinal.toLong() to R.string.place_needs_service,
    ActionType.NOT_SEEN_X_DAYS.ordinal.toLong() to R.string.place_unseen_in_5_days,
    ActionType.SEEN_OUTSIDE_GEOFENCE.ordinal.toLong() to R.string.seen_outside_geofence,
    ActionType.LOW_COIN_CELL.ordinal.toLong() to R.string.low_coin_cell
)

/**
 * Keys here are Int ordinals, unlike the Long keys of actionNameMap, so a Long lookup finds
 * nothing. Reordering the enum changes every key.
 */
val recentlyAddedNameMap = mapOf(
    ItemRecentlyAddedType.ALL.ordinal to R.string.filter_all,
    ItemRecentlyAddedType.PAST_DAY.ordinal to R.string.past_day,
    ItemRecentlyAddedType.PAST_WEEK.ordinal to R.string.past_week,
    ItemRecentlyAddedType.PAST_30_DAYS.ordinal to R.string.past_30_days
)

/**
 * Entries follow ids 0, 1, 2, so iteration gives one-key tools, then trackers, then untracked
 * items.
 */
val oneKeyTickNameMap = mapOf(
    ONE_KEY_ID to R.string.one_key_tools,
    TICK_ID to R.string.equipment_trackers,
    UNTRACKED_ID to R.string.untracked_items
)

/** Which option of the inventory filter a pick changes. */
enum class Filter { ORDERING, GROUPING, RECENTLY_ADDED, PLACES, CATEGORIES, DIVISIONS, PERSONS, MANUFACTURERS, STATUSES, KITS }

/**
 * The inventory list's filter: the list's ordering and grouping (one of the name maps' types each,
 * ordered by the Gather comparators), how recently the items were added, the places, the people that
 * hold the account's items, the kits, categories, divisions, manufacturers and statuses (the item's
 * columns that the inventory table keeps), each option with the items that it lets through, and the
 * count of items that the options let through. Each pick is saved at once through [saveFilterOptions];
 * See results keeps the picks, closing otherwise puts back the options that the filter opened with,
 * and clear resets all but the ordering and grouping. The actions and ONE-KEY/trackers groups of the
 * view state stay empty: the sync's items carry none of their data.
 */
abstract class BaseInventoryListFilterViewModel(
    coroutineScope: CoroutineScope,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val manufacturers: ManufacturerRepository,
    private val categories: CategoryRepository,
    private val divisions: DivisionRepository,
    private val itemStatuses: ItemStatusRepository,
    private val inventoryItems: InventoryItemDao,
    protected val filterOptions: FilterOptionsStore,
    firebase: FirebaseLogger,
    resourceProvider: ResourceProvider,
    private val dateProvider: DateProvider,
    private val kits: KitRepository,
) : ActivityAwareViewModel<BaseInventoryListFilterViewModel.FilterViewState>(coroutineScope) {

    abstract val navigation: BaseInventoryListFilterNavigation

    abstract fun loadFilterOptions(): InventoryFilterOptions

    abstract fun saveFilterOptions(options: InventoryFilterOptions)

    private var filterSaved = false

    private val retrieving = Mutex()

    /** The options that the filter opened with, which closing without See results puts back. */
    private val originalFilter: InventoryFilterOptions = loadFilterOptions()

    override val viewState = FilterViewState()
    internal val filterEvent = MutableLiveEvent<FilterEvent>()

    override suspend fun onResume() {
        super.onResume()
        retrieveData()
    }

    /** Each group's options, with the items that each lets through, and the count: one read at a time, so the last pick's stands. */
    internal suspend fun retrieveData() = retrieving.withLock {
        val options = loadFilterOptions()
        viewState.ordering = orderingNameMap.map { (type, text) -> FilterOption(type.name, type.ordinal.toLong(), options.orderBy == type, 0, text, false) }
            .sortedWith(GatherOrderingComparator())
        viewState.grouping = groupingNameMap.map { (type, text) -> FilterOption(type.name, type.ordinal.toLong(), options.groupBy == type, 0, text, false) }
            .sortedWith(GatherGroupingComparator())
        val items = inventoryItems.loadAllItems()
        viewState.places = places.getAllPlaces().await().orEmpty().filterNotNull().map { place ->
            FilterOption(place.name, place.id.toLong(), options.placeIds?.contains(place.id.toLong()) == true,
                items.count { it.placeId == place.id.toLong() }, 0, true)
        }.sortedWith(GatherFilterOptionComparator())
        // The people that hold items; one that the person table doesn't hold has no option.
        val heldIds = items.mapNotNull { it.personId }.toSet()
        viewState.persons = persons.listAllPersons().await().filter { it.id in heldIds }.map { person ->
            FilterOption(person.name, person.id, options.personIds?.contains(person.id) == true,
                items.count { it.personId == person.id }, 0, true)
        }.sortedWith(compareBy(SqlText.comparator()) { it.name }).sortedWith(GatherFilterOptionComparator())
        viewState.kits = kits.observeKits().first().map { kit ->
            FilterOption(kit.kitName ?: kit.kitNumber, kit.id, options.kitIds?.contains(kit.id) == true, items.count { it.kitId == kit.id }, 0, true)
        }.sortedWith(GatherFilterOptionComparator())
        viewState.categories = categories.getAllCategories().await()
            .map { option(it.name, it.id, options.categoryIds, items.count { item -> item.categoryId == it.id }) }.sortedWith(GatherFilterOptionComparator())
        viewState.divisions = divisions.getAllDivisions().await().orEmpty()
            .map { option(it.divisionName, it.divisionId, options.divisionIds, items.count { item -> item.divisionId == it.divisionId }) }
            .sortedWith(GatherFilterOptionComparator())
        viewState.manufacturers = manufacturers.getAll().await()
            .map { option(it.name, it.id, options.manufacturerIds, items.count { item -> item.manufacturerId == it.id }) }
            .sortedWith(GatherFilterOptionComparator())
        viewState.statuses = itemStatuses.getAllItemStatuses().await()
            .map { option(it.name.orEmpty(), it.id.toLong(), options.statusIds, items.count { item -> item.status == it.id }) }
            .sortedWith(GatherFilterOptionComparator())
        val now = dateProvider.now()
        // recentlyAddedNameMap is keyed by ordinal, as the options' ids are.
        viewState.recentlyAddeds = ItemRecentlyAddedType.values().map { type ->
            FilterOption(type.name, type.ordinal.toLong(), options.recentlyAddedType == type,
                items.count { InventoryFilterOptions(recentlyAddedType = type).shows(it, now) }, recentlyAddedNameMap.getValue(type.ordinal), true)
        }
        viewState.count = items.count { options.shows(it, now) }
    }

    /** The label of a group's option where it has its own (the recently added options, by their ids), else null. */
    fun findDisplayResId(filter: Filter, id: Long): Int? = if (filter == Filter.RECENTLY_ADDED) recentlyAddedNameMap[id.toInt()] else null

    /** A named option of a group whose picked ids are [picked], letting through [count] items. */
    private fun option(name: String, id: Long, picked: List<Long>?, count: Int) = FilterOption(name, id, picked?.contains(id) == true, count, 0, true)

    fun updatePlaces(places: List<*>?) = updateFilterOption(Filter.PLACES, places)

    fun updatePersons(persons: List<*>?) = updateFilterOption(Filter.PERSONS, persons)

    fun updateKits(kits: List<*>?) = updateFilterOption(Filter.KITS, kits)

    fun updateCategories(categories: List<*>?) = updateFilterOption(Filter.CATEGORIES, categories)

    fun updateDivisions(divisions: List<*>?) = updateFilterOption(Filter.DIVISIONS, divisions)

    fun updateManufacturers(manufacturers: List<*>?) = updateFilterOption(Filter.MANUFACTURERS, manufacturers)

    fun updateStatus(statuses: List<*>?) = updateFilterOption(Filter.STATUSES, statuses)

    /** The actions group holds no options (the sync's items carry no actions): a pick keeps the filter and reads the groups again. */
    fun updateActions(actions: List<*>?) = launch { retrieveData() }

    /** The ONE-KEY/trackers group holds no options either: a pick keeps the filter and reads the groups again. */
    fun updateOneKeyTicks(ticks: List<*>?) = launch { retrieveData() }

    /** The picked time (an option named after its [ItemRecentlyAddedType]); none picked leaves it as it is. */
    fun updateRecentlyAdded(picked: FilterOption?) = launch {
        picked ?: return@launch
        saveFilterOptions(loadFilterOptions().copy(recentlyAddedType = ItemRecentlyAddedType.valueOf(picked.name)))
        retrieveData()
    }

    /** The picked ordering (an option named after its [OrderingType]); none picked leaves it as it is. */
    fun updateOrdering(picked: FilterOption?) = launch {
        picked ?: return@launch
        saveFilterOptions(loadFilterOptions().copy(orderBy = OrderingType.valueOf(picked.name)))
        retrieveData()
    }

    /** The picked grouping (an option named after its [GroupingType]); none picked leaves it as it is. */
    fun updateGrouping(picked: FilterOption?) = launch {
        picked ?: return@launch
        saveFilterOptions(loadFilterOptions().copy(groupBy = GroupingType.valueOf(picked.name)))
        retrieveData()
    }

    /** The picked options' ids become the filter's (none picked lets every item through). */
    private fun updateFilterOption(filter: Filter, picked: List<*>?) = launch {
        val ids = picked?.map { (it as FilterOption).id }?.takeIf { it.isNotEmpty() }
        val options = loadFilterOptions()
        saveFilterOptions(
            when (filter) {
                Filter.PLACES -> options.copy(placeIds = ids)
                Filter.PERSONS -> options.copy(personIds = ids)
                Filter.KITS -> options.copy(kitIds = ids)
                Filter.CATEGORIES -> options.copy(categoryIds = ids)
                Filter.DIVISIONS -> options.copy(divisionIds = ids)
                Filter.MANUFACTURERS -> options.copy(manufacturerIds = ids)
                Filter.STATUSES -> options.copy(statusIds = ids)
                else -> options
            }
        )
        retrieveData()
    }

    internal fun onSeeResultsClicked() {
        filterSaved = true
        filterEvent.postValue(FilterEvent.DISMISS)
    }

    internal fun onDismiss() {
        if (!filterSaved) saveFilterOptions(originalFilter)
    }

    internal fun onClear(): Job = launch {
        val current = loadFilterOptions()
        saveFilterOptions(InventoryFilterOptions(current.groupBy, current.orderBy, searchTerm = current.searchTerm))
        retrieveData()
    }

    inner class FilterViewState : BaseViewModel.BaseViewState, InventoryListFilterViewState {
        override var ordering: List<FilterOption> by StateProperty(emptyList())
        override var grouping: List<FilterOption> by StateProperty(emptyList())
        override var actions: List<FilterOption> by StateProperty(emptyList())
        override var oneKeyAndTicks: List<FilterOption> by StateProperty(emptyList())
        override var recentlyAddeds: List<FilterOption> by StateProperty(emptyList())
        override var places: List<FilterOption> by StateProperty(emptyList())
        override var categories: List<FilterOption> by StateProperty(emptyList())
        override var divisions: List<FilterOption> by StateProperty(emptyList())
        override var persons: List<FilterOption> by StateProperty(emptyList())
        override var manufacturers: List<FilterOption> by StateProperty(emptyList())
        override var statuses: List<FilterOption> by StateProperty(emptyList())
        override var kits: List<FilterOption> by StateProperty(emptyList())
        override var count: Int by StateProperty(0)
        override val placesVisible: Boolean get() = places.isNotEmpty()
        override val divisionsVisible: Boolean get() = divisions.isNotEmpty()
        override val personsVisible: Boolean get() = persons.isNotEmpty()
        override val categoriesVisible: Boolean get() = categories.isNotEmpty()
        override val kitsVisible: Boolean get() = kits.isNotEmpty()
        override val manufacturersVisible: Boolean get() = manufacturers.isNotEmpty()
    }
}

/** The inventory filter's group of [filter] under its title; picking options hands them to [setData]. */
class InventoryListFilterGroup(val filter: Filter, title: String, setData: (List<FilterOption>?) -> Unit) : CameraFilter(title, setData)
