/*
 * Holds the view state for a barcode scan screen in the add-item flow. Each resume starts a
 * coroutine that shows the error tray after one second, and onPause cancels it. updateViewState
 * derives the barcode text and the results-view visibility from lastBarcode and the tray flag, so
 * it has to run again after either of them changes. ViewState exposes its observable properties
 * through explicit getter and setter functions.
 */
package onekey.addflow.barcode

import coroutines.CoroutineScope2
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import factory.ViewModelFactoryBase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import onekey.base.ui.navigation.results.ResultKey
import app.places.local.PlacesInventoryItems
import app.results.Results
import app.viewmodel.BaseViewModel

class AddItemScanBarcodeViewModel(
        coroutineScope: CoroutineScope2,
        private val scope: PlacesInventoryItems,
        private val navigation: AddItemScanBarcodeNavigation,
        private val permissionHelper: Results,
        private val resultKey: ResultKey<String>
) : BaseViewModel<AddItemScanBarcodeViewModel.ViewState>(coroutineScope) {


    /**
     * Job of the delayed error-tray coroutine; onPause cancels it, so pausing within the first
     * second keeps the tray from appearing.
     */
    private var scanJob: Job? = null

    override val viewState = ViewState()

    val navigateEvent = MutableLiveEvent<Boolean>()

    // region BaseViewModel

    override fun onPause() {
        // The safe call skips cancelling when no resume has happened yet and the job is still
        // null.
        scanJob?.cancel()
        super.onPause()
    }

    override suspend fun onResume() {
        super.onResume()

        // Each resume assigns a new job here; any job from an earlier resume is overwritten, not
        // cancelled.
        scanJob = launch {
            delay(1000 )  // Initial delay of 1 seconds.
            // Showing the tray and then re-running updateViewState hides the results view, which
            // stays visible only while the tray is hidden.
            viewState.setErrorTrayVisible(true)
            updateViewState()
        }

        // Sets the state at once, before the delayed job runs.
        updateViewState()
    }

    // endregion

    // barcode shown in the results view
    private var lastBarcode: String? = null

    /**
     * Example: lastBarcode "123" with the tray hidden gives text "123" and a visible results view;
     * once the tray shows, the results view hides; a null barcode gives "" and a hidden results
     * view.
     */
    fun updateViewState() {

        viewState.barcodeText = lastBarcode ?: ""
        viewState.setResultsViewVisible( lastBarcode != null && !viewState.getErrorTrayVisible())
    }

    inner class ViewState : BaseViewModel.ViewState {

        var barcodeText by ObservableViewState("")
        /**
         * The JvmName renames keep the accessors generated for these delegated properties from
         * clashing on the JVM with the explicit get and set functions below.
         */
        @get:JvmName("resultsViewVisibleValue") @set:JvmName("resultsViewVisibleValue")
        private var resultsViewVisible: Boolean by ObservableViewState(false)
        @get:JvmName("errorTrayVisibleValue") @set:JvmName("errorTrayVisibleValue")
        private var errorTrayVisible: Boolean by ObservableViewState(false)
        // string resource ids
        @get:JvmName("errorTitleValue") @set:JvmName("errorTitleValue")
        private var errorTitle: Int by ObservableViewState(R.string.custom_drill_work_light_duration)
        /**
         * The error fields hold string resource ids rather than text, and all three start from the
         * same resource.
         */
        @get:JvmName("errorDescriptionValue") @set:JvmName("errorDescriptionValue")
        private var errorDescription: Int by ObservableViewState(R.string.custom_drill_work_light_duration)
        @get:JvmName("errorAdditionalDescriptionValue") @set:JvmName("errorAdditionalDescriptionValue")
        private var errorAdditionalDescription: Int by ObservableViewState(R.string.custom_drill_work_light_duration)

        fun getErrorTrayVisible():Boolean {
            return errorTrayVisible
        }

        fun setResultsViewVisible(b: Boolean) {
            resultsViewVisible = b
        }

        fun setErrorTrayVisible(b: Boolean) {
            errorTrayVisible = b
        }

        fun setErrorTitle(resourceId: Int) {
            errorTitle = resourceId
        }

        fun setErrorDescription(resourceId: Int) {
            errorDescription = resourceId
        }

        fun setErrorAdditionalDescription(resourceId: Int) {
            errorAdditionalDescription = resourceId
        }

    }

    /**
     * Takes the resultKey at creation time and returns a ViewModelProvider.Factory for it.
     */
    interface AssistedFactory : ViewModelFactoryBase<AddItemScanBarcodeViewModel> {

        fun create(resultKey: ResultKey<String>): ViewModelProvider.Factory
    }
}
