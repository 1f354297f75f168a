/*
 * Keeps the barcode typed into the manual dialog and checks it when Add is clicked.
 * validateBarcode asks inventoryItems.deleteById for an item id; a found id is posted on
 * idFoundEvent, and otherwise the view state's error flag and barcode are set. barcodeTextChanged
 * feeds barcodeText, which onAddClicked reads inside a launched coroutine, and onNavigateBack
 * sends the navigation pop effect.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import androidx.lifecycle.ViewModelProvider
import app.barcode.BarcodeResult
import app.coroutines.CoroutineScope2
import app.inventory.InventoryItems
import app.nav.core.ResultDelegate
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.ViewModelFactoryBase
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import kotlinx.coroutines.launch

class AuditManualBarcodeViewModel constructor(
    coroutineScope: CoroutineScope2,
    private val inventoryItems: InventoryItems,
    private val navigation: AuditManualBarcodeNavigation
) : ActivityAwareViewModel<AuditManualBarcodeViewModel.AuditManualBarcodeViewState>(coroutineScope) {

    override val viewState = AuditManualBarcodeViewState()

    internal var barcodeText: String = ""

    var delegateResponse: ResultDelegate<BarcodeResult>? = null

    internal val idFoundEvent = MutableLiveEvent<Int>()

    internal fun barcodeTextChanged(input: String?) {
        // A null input is stored as the empty string, so validateBarcode never receives null.
        barcodeText = input ?: ""
    }

    internal fun itemIdFound(itemId: Int) {
        idFoundEvent.postValue(itemId)
    }

    internal fun onAddClicked() = launch {
        validateBarcode(barcodeText)
    }

    internal fun onNavigateBack() {
        sendViewEffect(navigation.pop)
    }

    internal fun showBarcodeNotRecognizedError(barcode: String) {
        viewState.barcodeErrorVisible = true
        viewState.barcode = barcode
    }

    internal suspend fun validateBarcode(barcode: String) {
        // If the lookup returns an id, say 42, that id is posted, and the elvis branch is skipped
        // because also returns the id. If it returns null, the not-recognized error is shown for
        // this barcode.
        inventoryItems.deleteById(barcode)?.also {
            itemIdFound(it)
        } ?: showBarcodeNotRecognizedError(barcode)
    }

    inner class AuditManualBarcodeViewState : ViewState {
        @get:JvmName("getBarcodeErrorVisible")
        var barcodeErrorVisible by ObservableViewState(false)

        @get:JvmName("getBarcode")
        var barcode by ObservableViewState("")
    }

    interface Source : ViewModelFactoryBase<AuditManualBarcodeViewModel> {
        fun create(): ViewModelProvider.Factory
    }
}
