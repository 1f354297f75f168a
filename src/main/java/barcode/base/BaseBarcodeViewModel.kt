/*
 * Keeps the shared state of barcode screens in an observable view state and switches it between
 * the results view and four error trays. Subclasses supply the inventory store and the reaction to
 * a timeout. scheduleTimeoutError starts a coroutine that calls onTimeout after the timeout unless
 * it is rescheduled first. validateBarcode checks a scanned code's length and whether the
 * inventory already holds it, then sets the matching error or clears the tray.
 */
package barcode.base

import coroutines.CoroutineScope2
import app.places.local.PlacesInventoryItems
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onekey.places.data.PlacesInventoryItem

/**
 * Base ViewModel that holds the state of the barcode scanning screens: the scanned barcode,
 * the scan timeout and the error tray.
 */
abstract class BaseBarcodeViewModel<S : BaseBarcodeViewModel<S>.ViewState>(
    coroutineScope: CoroutineScope2
) : ActivityAwareViewModel<S>(coroutineScope) {
    open inner class ViewState : BaseViewModel.ViewState {
        var barcodeText: String by ObservableViewState("")
        var resultsViewVisible: Boolean by ObservableViewState(false)
        var errorTrayVisible: Boolean by ObservableViewState(false)
        /**
         * The three error fields hold string resource ids, and R.string.empty marks a cleared
         * field, as resetErrorTray sets it.
         */
        var errorTitle by ObservableViewState(R.string.empty)
        var errorDescription by ObservableViewState(R.string.empty)
        var errorAdditionalDescription by ObservableViewState(R.string.empty)
    }

    abstract val placesInventoryItems: PlacesInventoryItems
    val barcodeFoundEvent: MutableLiveEvent<Boolean> = MutableLiveEvent()

    // found barcode text
    var barcodeText: String? = null

    var inventoryItem: PlacesInventoryItem? = null

    // timer that expects a barcode within the timeout
    var timeoutJob: Job? = null

    // called when the timeout started by scheduleTimeoutError elapses
    abstract fun onTimeout()

    // hides the error tray and clears its texts
    fun resetErrorTray() {
        // Only the error fields change here; resultsViewVisible keeps whatever value it had
        // before.
        viewState.apply {
            errorTrayVisible = false
            errorTitle = R.string.empty
            errorDescription = R.string.empty
            errorAdditionalDescription = R.string.empty
        }
    }

    /**
     * Open so subclasses can change the timeout tray; it is the only error state here that fills
     * errorAdditionalDescription.
     */
    open fun showTimeoutError() {
        viewState.apply {
            resultsViewVisible = false
            errorTrayVisible = true
            errorTitle = R.string.barcode_not_detected_success_title
            errorDescription = R.string.barcode_not_detected_success_description
            errorAdditionalDescription = R.string.barcode_not_detected_success_link
        }
    }

    fun showBarcodeNotRecognizedError() {
        viewState.apply {
            resultsViewVisible = false
            errorTrayVisible = true
            errorTitle = R.string.barcode_not_recognize_success_title
            errorDescription = R.string.barcode_not_recognize_success_description
            errorAdditionalDescription = R.string.empty
        }
    }

    internal fun showBarcodeAlreadyAssignedError() {
        viewState.apply {
            resultsViewVisible = false
            errorTrayVisible = true
            errorTitle = R.string.error_barcode_assigned
            errorDescription = R.string.error_barcode_assigned_detail_view
            errorAdditionalDescription = R.string.empty
        }
    }

    fun showInvalidBarcodeError() {
        viewState.apply {
            resultsViewVisible = false
            errorTrayVisible = true
            errorTitle = R.string.invalid_barcode_scanned_title
            errorDescription = R.string.invalid_barcode_scanned_detail
            errorAdditionalDescription = R.string.empty
        }
    }

    // starts the timer that will be used to decide whether 30 seconds has passed and a barcode
    // has not been detected
    fun scheduleTimeoutError() {
        // Cancelling the earlier job first keeps just one timer alive, so a rescheduled scan does
        // not also get onTimeout from an older timer.
        timeoutJob?.cancel()
        timeoutJob = launch {
            delay(BarcodeTimeouts.TIMEOUT_MILLIS)
            onTimeout()
        }
    }

    /**
     * Returns the launched Job; the view state changes only when that coroutine runs, not when
     * this call returns.
     */
    open fun validateBarcode(barcode: String) = launch {
        when {
            // A barcode of 129 characters shows the invalid error at once, while one of 128 goes
            // on to the inventory lookup.
            barcode.length > 128 -> {
                showInvalidBarcodeError()
            }
            else -> {
                // A barcode the inventory already has shows the already-assigned error; otherwise
                // any open error tray is closed.
                if (placesInventoryItems.barcodeExists(barcode)) {
                    showBarcodeAlreadyAssignedError()
                } else {
                    resetErrorTray()
                }
            }
        }
    }
}
