/*
 * Lets the user set an inventory item's assigned place, person and division and hands the result
 * back. The base class loads the item, and the first load copies it into a request and looks up a
 * name for each id. Picker rows open searchable lists, and each pick updates the request and
 * launches a lookup for the name shown. save stores the request under resultKey and pops the
 * screen.
 */
package com.ralvalia.mymilwaukee.itemdetail.assigned

import analytics.FirebaseLogger
import androidx.lifecycle.ViewModelProvider
import app.core.NetworkMonitor
import app.divisions.data.DivisionRepository
import app.results.Results
import app.uploads.UploadsRepository
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModel
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import device.monitor.LocationTracker
import guards.PermissionGuardFactory
import kits.KitRepository
import kotlinx.coroutines.launch
import nearby.NearbyCache
import notes.InventoryItemNotesRepository
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemRequest
import person.model.PersonRepository
import places.PlacesRepository
import requests.toRequest
import rolepermissions.RolePermissions
import time.DateProvider
import toolinfo.ToolInfoCache

/**
 * The item's place, person and division, as [AssignedToFragment] and its Source_Impl show them: the item of [params]
 * gives the request and the three names, a row opens its picker, a pick changes the request and its name, and Save
 * hands the request back under [resultKey] and goes back.
 */
class AssignedToViewModel(
    coroutineScope: CoroutineScope2,
    override val navigation: AssignedToNavigation,
    nearbyCache: NearbyCache,
    toolInfoCache: ToolInfoCache,
    private val places: PlacesRepository,
    private val persons: PersonRepository,
    private val divisions: DivisionRepository,
    accountPermissions: RolePermissions,
    override val inventoryItems: InventoryItemDao,
    override val uploads: UploadsRepository,
    override val inventoryItemNotes: InventoryItemNotesRepository,
    network: NetworkMonitor,
    firebase: FirebaseLogger,
    private val results: Results,
    locationProvider: LocationTracker,
    kits: KitRepository,
    private val resourceProvider: ResourceProvider,
    permissionGuardFactory: PermissionGuardFactory,
    private val resultKey: ResultKey<InventoryItemRequest>,
    dateProvider: DateProvider,
    params: InventoryItemViewModelParams,
) : InventoryItemViewModel<AssignedToViewState>(
    coroutineScope, nearbyCache, toolInfoCache, network, locationProvider, dateProvider, params
) {

    /**
     * The result key and item parameters are given for each screen, so each factory builds a view
     * model for one item and one result slot.
     */
    interface Source {
        fun create(resultKey: ResultKey<InventoryItemRequest>, params: InventoryItemViewModelParams): ViewModelProvider.Factory
    }

    inner class AssignedToViewStateImpl : AssignedToViewState {
        /**
         * Each name shows the unspecified text until its lookup finishes, and keeps it when the
         * item has no id for that field.
         */
        override var personText by ObservableViewState(resourceProvider.getString(R.string.unspecified_text))
        override var placeText by ObservableViewState(resourceProvider.getString(R.string.unspecified_text))
        override var divisionText by ObservableViewState(resourceProvider.getString(R.string.unspecified_text))
    }

    override val viewState = AssignedToViewStateImpl()

    /**
     * This stays null until the item first loads.
     */
    private var request: InventoryItemRequest? = null

    /** The first load of the item starts the request; later changes of the item keep the picks. */
    override fun onInventoryItemUpdated() {
        // Later emissions of the item are ignored, so the stored values never overwrite the user's
        // picks.
        if (request != null) return
        val item = inventoryItem ?: return
        request = item.toRequest()
        // Place and person come from the item, but division comes from the request built from it,
        // so toRequest decides the division id.
        item.placeId?.let { onPlaceSelected(it) }
        item.personId?.let { onPersonSelected(it) }
        request?.divisionId?.let { onDivisionSelected(it) }
    }

    /**
     * The picker gets false, the current place id (null before the first load) and the unassigned
     * and result-selected strings.
     */
    fun onPlaceClicked() = sendViewEffect(
        navigation.searchablePlaceList(false, request?.placeId, R.string.unassigned, R.string.result_selected)
    )

    fun onPersonClicked() = sendViewEffect(
        navigation.searchablePersonList(false, request?.personId, R.string.unassigned, R.string.result_selected)
    )

    fun onDivisionClicked() = sendViewEffect(navigation.searchableDivisionList)

    fun onPlaceSelected(placeId: Long) {
        request = request?.copy(placeId = placeId)
        // A place that the repository does not find shows as unspecified. The id is narrowed to
        // Int, so 2147483648 becomes -2147483648.
        launch { viewState.placeText = places.loadPlace(placeId.toInt())?.name ?: unspecified() }
    }

    fun onPersonSelected(personId: Long) {
        // copy on a null request stays null, so a pick before the first load leaves the request
        // null while its name lookup still runs.
        request = request?.copy(personId = personId)
        launch { viewState.personText = persons.getCachedPersonsByIds(listOf(personId)).await().firstOrNull()?.name ?: unspecified() }
    }

    fun onDivisionSelected(divisionId: Long) {
        request = request?.copy(divisionId = divisionId)
        launch { viewState.divisionText = divisions.getDivisionById(divisionId).await()?.divisionName ?: unspecified() }
    }

    fun onHomePressed() = sendViewEffect(navigation.pop)

    fun save() {
        // With no request, save returns before setting a result or popping, so the screen stays
        // open.
        results.setResult(resultKey, request ?: return)
        sendViewEffect(navigation.pop)
    }

    private fun unspecified() = resourceProvider.getString(R.string.unspecified_text)
}
