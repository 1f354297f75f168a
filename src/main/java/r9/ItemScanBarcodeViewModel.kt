/*
 * Holds state for the barcode scan screen. onStart loads the inventory item and starts the scan
 * timeout job, and onStop cancels that job. The assign flow reads the loaded item, reports
 * failures through showAssignmentError and calls makeTlsCall after a save. makeTlsCall stores a
 * barcode location event and moves the item to the current position.
 */
package r9

import alertdialog.DialogButton
import alertdialog.DialogState
import android.util.Log
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import device.monitor.LocationTracker
import firebase.FirebaseLogger
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loading.LoadState
import locationevents.LocationEventRepository
import logging.Logger
import app.places.local.PlacesInventoryRepository
import mvi.MviViewModel
import onekey.base.state.useractivity.UserActivityState
import onekey.data.LocationEvent
import onekey.data.LocationEventType
import onekey.inventory.dao.InventoryItemDao
import onekey.places.data.PlacesInventoryItem
import preferences.Preferences
import settings.AppSettingsStore
import time.DateProvider

class ItemScanBarcodeViewModel(
    settingsStore: AppSettingsStore,
    internal val resourceProvider: ResourceProvider,
    private val inventoryRepository: PlacesInventoryRepository,
    private val clock: DateProvider,
    private val preferences: Preferences,
    private val locationEventRepository: LocationEventRepository,
    private val locationProvider: LocationTracker,
    internal val inventoryItemStore: InventoryItemDao,
    internal val resultChannel: FirebaseLogger,
    val effectStack: ScanEffects,
    private val inventoryItemId: Int,
) : MviViewModel<MaterialViewModel>(
    settingsStore,
    MaterialViewModel(
        true,
        false,
        false,
        null,
        null,
        null,
        null,
        resourceProvider.getString(R.string.custom_drill_work_light_duration),
    )
) {
    /**
     * Filled asynchronously in onStart; while it is still null, an assignment attempt shows the
     * assignment error.
     */
    internal var inventoryItem: PlacesInventoryItem? = null
    /**
     * Replaced on each onStart and cancelled on onStop.
     */
    var scanJob: Job? = null
    var isBusy = false
    var scannedCode: String? = null

    /**
     * Set false by ScanResetAction when manual entry is shown; the repeat button sets it back to
     * true.
     */
    var isAwaitingInput = true

    // user input barcode
    var barcode: String? = null

    suspend fun makeTlsCall(item: PlacesInventoryItem) {
        // Without a best location, neither the event nor the item position is written.
        val location = locationProvider.currentBest ?: return
        // An item with no locationId is recorded against place 0.
        val placeId = item.locationId ?: 0
        val now = clock.now()
        val timestamp = clock.now().time
        val locationTime = Date(location.time)
        val accuracy = location.accuracy.toInt()
        val connectivity = UserActivityState.current.value
        val placeType = UserActivityState.confidence
        val syncEnabled = preferences.trackingMode() == 3
        val eventType = LocationEventType.BARCODE.value

        val event = LocationEvent(
            null,
            placeId,
            null,
            now,
            timestamp,
            location.longitude,
            location.latitude,
            locationTime,
            location.time,
            accuracy,
            location.bearing,
            false,
            location.speed,
            location.altitude,
            connectivity,
            placeType,
            null,
            null,
            syncEnabled,
            true,
            item.id,
            eventType
        )

        // The event is inserted before the item position is updated; the two writes are separate
        // calls.
        locationEventRepository.insert(listOf(event))
        inventoryRepository.updateItemPosition(item.id, clock.now(), location.latitude, location.longitude)
        if (Logger.isLoggable(Log.INFO, null)) {
            Logger.log(Log.INFO, "scan barcode tls", null)
        }
    }

    /**
     * Emits the dismiss effect first so the progress indicator is gone before the error dialog is
     * shown.
     */
    fun showAssignmentError() {
        effect(LoadState.ProgressMessageType.Dismissed)
        effect(
            DialogState(
                resourceProvider.getString(R.string.error),
                resourceProvider.getString(R.string.barcode_valid_required),
                listOf(DialogButton(resourceProvider.getString(R.string.ok)))
            )
        )
    }

    /**
     * The fragment starts the beep sound on every value posted here.
     */
    val showDialogEvent = MutableLiveEvent<Boolean>()

    override fun onStart() {
        super.onStart()
        // The item load and the timeout run concurrently, so there is no order between them.
        coroutineScope.launch {
            inventoryItem = inventoryRepository.getItemById(inventoryItemId)
        }
        scanJob = coroutineScope.launch { runScanTimeout() }
    }

    override fun onStop() {
        super.onStop()
        // Only the timeout job is cancelled here; the item load from onStart is not tracked.
        scanJob?.cancel()
    }
}
