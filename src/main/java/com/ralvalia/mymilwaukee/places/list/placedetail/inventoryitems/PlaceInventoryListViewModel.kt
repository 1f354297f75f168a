/*
 * A view model that shows the inventory items at one place, filtered by a filter type decoded from
 * an integer. The item list is a lazily built LiveData chosen by filter; each emission updates the
 * screen state from the filtered size and a total item count read in `onResume`. `onResume` also
 * sets the title per filter, and selections and back presses go out as navigation view effects.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import coroutines.CoroutineScope2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceScreenState
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dates.dateFromNow
import kits.KitLabelFormatter
import onekey.places.data.PlacesInventoryItem
import app.places.local.PlacesInventoryItems
import rolepermissions.AccountPermissions
import time.DateProvider
import util.unsafeLazy
import app.viewmodel.ActivityAwareViewModel
import viewmodelfactory.ViewModelFactoryBase
import java.util.concurrent.TimeUnit

class PlaceInventoryListViewModel(
    coroutineScope: CoroutineScope2,
    private val inventoryItems: PlacesInventoryItems,
    val dateProvider: DateProvider,
    val navigation: PlaceInventoryListNavigation,
    private val accountPermissions: AccountPermissions,
    private val resourceProvider: ResourceProvider,
    val placeId: Int,
    val placeFilterTypeValue: Int,
) : ActivityAwareViewModel<PlaceInventoryListViewState>(coroutineScope) {

    override val viewState = PlaceInventoryListViewStateImpl()

    inner class PlaceInventoryListViewStateImpl : PlaceInventoryListViewState {
        override var fragmentTitleId: Int? by ObservableViewState(null)
        override var screenState: PlaceScreenState by ObservableViewState(PlaceScreenState.PlaceInventoryList)
    }

    /**
     * Decoded once at construction; any unknown integer falls back to the geofence filter, so
     * every later `when` on it sees a valid value.
     */
    val filterType = buildPlaceFilterType(placeFilterTypeValue)

    /**
     * Minus one means the count has not been read yet; since `updateScreenState` checks only for
     * zero, an emission before the first `onResume` is treated as if items exist.
     */
    internal var totalInventoryCount = -1

    /**
     * Built on first access, so the dates used by the query are taken at that moment and not
     * refreshed later; the `map` passes each list through unchanged and only updates the screen
     * state as a side effect.
     */
    val exposedItems: LiveData<List<PlacesInventoryItem>> by unsafeLazy {
        getFilteredInventoryItems()
            .map {
                it.also { updateScreenState(it.size) }
            }
    }

    /**
     *  Converts an integer value into a PlaceFilterType enum. The integer value is checked against
     *  the value property of each PlaceFilterType enum, and the corresponding enum is returned.
     *  If no match is found, the OUTSIDE_GEOFENCE_ITEMS enum is returned as a default.
     */
    internal fun buildPlaceFilterType(placeFilterTypeValue: Int): PlaceFilterType {
        return when (placeFilterTypeValue) {
            PlaceFilterType.ASSIGNED_ITEMS.value -> PlaceFilterType.ASSIGNED_ITEMS
            PlaceFilterType.MISSING_ITEMS.value -> PlaceFilterType.MISSING_ITEMS
            PlaceFilterType.SERVICE_ITEMS.value -> PlaceFilterType.SERVICE_ITEMS
            PlaceFilterType.UNSEEN_ITEMS.value -> PlaceFilterType.UNSEEN_ITEMS
            else -> PlaceFilterType.OUTSIDE_GEOFENCE_ITEMS
        }
    }

    /**
     * Only the assigned filter has its own empty message; every other filter shares the generic
     * one.
     */
    internal fun determineEmptyState(): PlaceScreenState {
        return when (filterType) {
            PlaceFilterType.ASSIGNED_ITEMS -> {
                PlaceScreenState.NoItemsAssignedToPlace
            }
            else -> {
                PlaceScreenState.GenericEmptyList
            }
        }
    }

    /**
     * Both dates are worked out on each call, relative to now: five days back is minus 432,000,000
     * ms and thirty days ahead is 2,592,000,000 ms. The unseen filter uses the first date and the
     * service filter the second; the other three filters query by place id alone.
     */
    internal fun getFilteredInventoryItems(): LiveData<List<PlacesInventoryItem>> =
        (dateProvider.dateFromNow(-TimeUnit.DAYS.toMillis(5L)))
            .let { a5DaysAgo ->
                (dateProvider.dateFromNow(TimeUnit.DAYS.toMillis(30L)))
                    .let { a30DaysFromNow ->
                        when (filterType) {
                            PlaceFilterType.ASSIGNED_ITEMS -> inventoryItems.observePlaceItems(
                                placeId
                            )
                            PlaceFilterType.SERVICE_ITEMS -> inventoryItems.observeItemsSince(
                                placeId,
                                a30DaysFromNow
                            )
                            PlaceFilterType.UNSEEN_ITEMS -> inventoryItems.observeItemsForDate(
                                placeId,
                                a5DaysAgo
                            )
                            PlaceFilterType.OUTSIDE_GEOFENCE_ITEMS -> inventoryItems.observeItemsInKit(
                                placeId
                            )
                            PlaceFilterType.MISSING_ITEMS -> inventoryItems.observeKitsInPlace(
                                placeId
                            )
                        }
                    }
            }

    /**
     * The order matters: a total count of zero wins over the filtered size, so with a total of 0
     * even a non-empty list shows the no-items state. With a total of 12, an empty list and the
     * missing filter, the result is the generic empty list.
     */
    internal fun updateScreenState(filteredListSize: Int) {
        viewState.screenState = when {
            totalInventoryCount == 0 -> PlaceScreenState.NoItemsAtAll
            filteredListSize == 0 -> determineEmptyState()
            else -> PlaceScreenState.PlaceInventoryList
        }
    }

    /**
     * Builds a ViewModelProvider factory bound to one place id and one raw filter value.
     */
    interface Source : ViewModelFactoryBase<PlaceInventoryListViewModel> {
        fun create(placeId: Int, placeFilterTypeValue: Int): ViewModelProvider.Factory
    }

    /**
     * The kit number is shown only when the account can return tools.
     */
    fun kitLabelText(kitId: Long?, kitNumber: String?, kitName: String?): String =
        KitLabelFormatter.formatKitLabel(
            kitId = kitId,
            kitNumber = kitNumber,
            kitName = kitName,
            showKitNumber = accountPermissions.canReturnTools(),
            resourceProvider = resourceProvider,
        )

    fun onInventoryItemIdSelected(itemId: Int) {
        navigation.itemDetail(itemId)
            .run { sendViewEffect(this) }
    }

    fun onNavigateBack() {
        navigation.pop
            .run { sendViewEffect(this) }
    }

    /**
     * Runs on each resume; the refreshed count is not applied to the screen state here but only on
     * the next list emission.
     */
    override suspend fun onResume() {
        // The `when` covers every filter type, so adding a filter type makes this fail to compile
        // until a title is chosen.
        viewState.fragmentTitleId = when (filterType) {
            PlaceFilterType.ASSIGNED_ITEMS -> R.string.place_assigned_items
            PlaceFilterType.MISSING_ITEMS -> R.string.place_missing_tools
            PlaceFilterType.UNSEEN_ITEMS -> R.string.place_unseen_tools
            PlaceFilterType.SERVICE_ITEMS -> R.string.place_service_tools
            PlaceFilterType.OUTSIDE_GEOFENCE_ITEMS -> R.string.seen_outside_geofence
        }
        // The count is read with no place id, so it is the total across all places as far as this
        // call shows.
        totalInventoryCount = inventoryItems.countAllItems()
    }
}
