package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.ViewModelProvider
import app.nav.core.BundleStore
import app.nav.core.DelegateResponse
import app.places.local.PlacesInventoryItems
import app.places.local.PlacesRepository
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeParams
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeViewModel
import coroutines.CoroutineScope2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onekey.places.activity.PlaceViewModel
import onekey.places.data.PlacesInventoryItem

/**
 * A place's inventory audit: the place's items, which the audit's scan finds (or a tap checks off), timed while it
 * isn't paused; its end opens the summary of what was found.
 */
class AuditInventoryViewModel(
    coroutineScope: CoroutineScope2,
    private val places: PlacesRepository,
    private val placesInventoryItems: PlacesInventoryItems,
    private val navigation: AuditInventoryNavigation,
) : ActivityAwareViewModel<AuditInventoryViewModel.AuditInventoryViewState>(coroutineScope) {

    override val viewState = AuditInventoryViewState()

    private val placeId get() = (activityViewModel as? PlaceViewModel)?.activePlaceId ?: 0

    /** The place's items when the audit began. */
    private var placeItems: List<PlacesInventoryItem>? = null

    /** The items found, in the order they were found. */
    private val found = linkedMapOf<Int, PlacesInventoryItem>()

    private val mutableRows = MutableLiveData<List<Pair<PlacesInventoryItem, Boolean>>>()

    /** The rows: the place's items, each with whether it was found, then what was found that the place doesn't hold. */
    val rows: LiveData<List<Pair<PlacesInventoryItem, Boolean>>> get() = mutableRows

    /** The time counted before the last pause, and when the audit last started counting again (null while paused). */
    private var counted = 0L
    private var runningSince: Long? = System.currentTimeMillis()

    private val scanDuration get() = counted + (runningSince?.let { System.currentTimeMillis() - it } ?: 0)

    override suspend fun onResume() {
        if (placeItems == null) placeItems = placesInventoryItems.observePlaceItems(placeId).asFlow().first()
        updateRows()
    }

    /** A tap on an item of the place checks it off as found, or back. */
    fun onInventoryItemSelected(id: Int) {
        val item = placeItems?.find { it.id == id } ?: return
        if (found.remove(id) == null) found[id] = item
        updateRows()
    }

    fun onPauseResumeClicked() {
        val since = runningSince
        if (since != null) {
            counted += System.currentTimeMillis() - since
            runningSince = null
        } else {
            runningSince = System.currentTimeMillis()
        }
        updateRows()
    }

    /** The scan opens with the items found so far, and hands back every item that it finds. */
    fun onScanClicked() {
        val response = DelegateResponse<Set<PlacesInventoryItem>> { items -> items.forEach { found[it.id] = it } }
        addDelegateResponse(response)
        BundleStore.putBundle(AuditBarcodeParams(placeId, found.keys.toSet(), response), AuditBarcodeViewModel::class.java)
        sendViewEffect(navigation.auditBarcode)
    }

    fun onFinishClicked() = launch {
        val name = places.loadPlace(placeId)?.name.orEmpty()
        sendViewEffect(navigation.auditSummary(PlaceAudit(placeId, name, scanDuration, placeItems.orEmpty(), found.values.toList())))
    }

    fun onNavigateBack() = sendViewEffect(navigation.pop)

    private fun updateRows() {
        val items = placeItems.orEmpty()
        mutableRows.postValue(items.map { it to (it.id in found) } + found.values.filter { item -> items.none { it.id == item.id } }.map { it to true })
        viewState.paused = runningSince == null
        viewState.duration = PlaceAudit(placeId, "", scanDuration, emptyList(), emptyList()).duration
    }

    inner class AuditInventoryViewState : BaseViewModel.ViewState {
        var duration: String by ObservableViewState("0:00")
        var paused: Boolean by ObservableViewState(false)
    }

    fun interface Source {
        fun create(): ViewModelProvider.Factory
    }
}
