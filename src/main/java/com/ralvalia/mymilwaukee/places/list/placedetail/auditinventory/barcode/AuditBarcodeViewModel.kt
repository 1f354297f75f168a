/*
 * Reads its parameters from BundleStore on resume, then looks up each scanned or manually chosen
 * item and shows it. Two collections are kept: foundIds counts everything found in the audit so
 * far, including ids handed in before this scan, and drives the menu counter; foundItems holds
 * only this scan's items and is what goes back to the audit. onResume has to run before any find:
 * until it does, params is null, nothing is handed back, and the placeId comparison is made
 * against null. Each find cancels the pending timeout and itemFound starts a new one.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import androidx.lifecycle.ViewModelProvider
import app.coroutines.CoroutineScope2
import app.nav.core.BundleStore
import app.places.local.PlacesInventoryItems
import app.scan.ScanHandler
import app.tls.TlsBarcodeComponent
import barcode.base.BaseBarcodeViewModel
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import kotlinx.coroutines.launch
import onekey.places.data.PlacesInventoryItem
import rolepermissions.RolePermissions

/**
 * The scan of a place's inventory audit: each barcode read (or item typed in by its barcode) that an item of the
 * account holds is found, shown and handed back to the audit ([AuditBarcodeViewModelParams.delegateResponse]); the
 * item is marked when the place doesn't hold it. A barcode that no item has shows the not-recognized error.
 */
class AuditBarcodeViewModel(
    coroutineScope: CoroutineScope2,
    override val placesInventoryItems: PlacesInventoryItems,
    private val navigation: AuditBarcodeNavigation,
    private val scanHandler: ScanHandler,
    private val firebase: FirebaseLogger,
    private val accountPermissions: RolePermissions,
    private val tlsBarcodeComponent: TlsBarcodeComponent,
    private val resourceProvider: ResourceProvider,
) : BaseBarcodeViewModel<AuditBarcodeViewModel.AuditBarcodeViewState>(coroutineScope) {

    override val viewState = AuditBarcodeViewState()

    /**
     * Stays null until onResume finds parameters in the store.
     */
    private var params: AuditBarcodeViewModelParams? = null

    /** The ids of the items found in the audit, those found before this scan first. */
    private val foundIds = linkedSetOf<Int>()

    /** The items found in this scan. */
    private val foundItems = linkedMapOf<Int, PlacesInventoryItem>()

    override suspend fun onResume() {
        (BundleStore.bundles.remove(AuditBarcodeViewModel::class.java) as? AuditBarcodeViewModelParams)?.let {
            params = it
            foundIds += it.alreadySeenItems
        }
        // The counter shows the audit's earlier finds before anything is scanned here.
        updateCount()
        scheduleTimeoutError()
    }

    override fun onTimeout() = showTimeoutError()

    fun onBarcodesFound(barcodes: List<String>) {
        // Each batch is handled in its own coroutine in the view model's scope.
        launch { found(barcodes) }
    }

    private suspend fun found(barcodes: List<String>) {
        // distinct drops repeats within one batch; the same barcode in a later batch is looked up
        // and found again, which overwrites its entry by id and adds nothing new.
        barcodes.distinct().forEach { barcode ->
            timeoutJob?.cancel()
            val item = placesInventoryItems.findItemByBarcode(barcode)
            if (item == null) {
                this@AuditBarcodeViewModel.barcodeText = barcode
                viewState.barcodeText = barcode
                showBarcodeNotRecognizedError()
            } else {
                itemFound(item)
            }
        }
    }

    /** The item that the manual entry found by its barcode. */
    fun onManualBarcodeResult(itemId: Int) {
        // An id with no matching item is dropped without any message.
        launch { placesInventoryItems.getItemById(itemId)?.let { itemFound(it) } }
    }

    fun onManualEntryClick() = sendViewEffect(navigation.manualBarcode)

    fun onNavigateBack() = sendViewEffect(navigation.pop)

    private fun itemFound(item: PlacesInventoryItem) {
        resetErrorTray()
        inventoryItem = item
        foundIds += item.id
        foundItems[item.id] = item
        // The whole set from this scan is handed back each time, not just the new item: after A,
        // then B, the audit gets {A}, then {A, B}. Its handler stores each item by id, so
        // receiving an item again changes nothing.
        params?.delegateResponse?.complete(foundItems.values.toSet())
        viewState.apply {
            barcodeText = ""
            resultsViewVisible = true
            itemImageUrl = item.imageUrl
            modelNumber = item.displayNumber()
            itemDescription = item.description.orEmpty()
            serialNumber = item.serialNumber.orEmpty()
            barcodeId = item.barcode.orEmpty()
            kitLabelVisible = item.kitName != null
            kitLabelText = item.kitName.orEmpty()
            // With the place id 7, an item whose locationId is 7 gets the green check, and one at
            // 9 gets the warning. If params is null, any item with a location counts as not
            // assigned here.
            notAssignedHereVisible = item.locationId != params?.placeId
            // Has to follow the line above, because it reads the flag just set inside this apply.
            statusIconDrawable = if (notAssignedHereVisible) R.drawable.ic_alert_warning_error else R.drawable.ic_green_check
        }
        updateCount()
        // The event is posted after the view state is filled in, so whatever reacts to it sees the
        // new item.
        barcodeFoundEvent.postValue(true)
        scheduleTimeoutError()
    }

    private fun updateCount() {
        viewState.menuCount = foundIds.size
        // The flag turns true at 100 found items and stays false at 99 or fewer.
        viewState.menuDisplayMaxVisible = foundIds.size > MAX_DISPLAYED_COUNT
    }

    inner class AuditBarcodeViewState : ViewState() {
        var itemImageUrl: String? by ObservableViewState(null)
        var itemImagePlaceholder: Int by ObservableViewState(R.drawable.ic_otherplaceholder)
        var modelNumber: String by ObservableViewState("")
        var itemDescription: String by ObservableViewState("")
        var serialNumber: String by ObservableViewState("")
        var barcodeId: String by ObservableViewState("")
        var kitLabelVisible: Boolean by ObservableViewState(false)
        var kitLabelText: String by ObservableViewState("")
        var statusIconDrawable: Int by ObservableViewState(R.drawable.ic_green_check)
        var notAssignedHereVisible: Boolean by ObservableViewState(false)
        var menuCount: Int by ObservableViewState(0)
        var menuDisplayMaxVisible: Boolean by ObservableViewState(false)
    }

    fun interface Source {
        fun create(): ViewModelProvider.Factory
    }

    private companion object {
        /** The most items that the counter shows as a number. */
        const val MAX_DISPLAYED_COUNT = 99
    }
}
