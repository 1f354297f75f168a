package state

import app.delegate.ObservableDelegate
import app.viewmodel.BaseViewModel
import com.ralvalia.mymilwaukee.R

/**
 * What the add-item form shows, and the form's state that its fields and results write (the view model's
 * itemState): each change is handed to [changed], which shows it.
 */
class AddItemViewState(private val changed: () -> Unit) : BaseViewModel.ViewState {

    private fun <T> shown(initialValue: T) = ObservableDelegate(initialValue) { old, new -> if (old != new) changed() }

    var fragmentTitleId: Int? by shown(null)
    var imageUrl: String? by shown(null)
    /** Shown while the item's image loads, and when it has none. */
    var iconResId: Int by shown(R.drawable.img_placeholder)
    var isImageLoading: Boolean by shown(false)
    var showDeletePhoto: Boolean by shown(false)

    var descriptionText: String by shown("")
    var modelNumberText: String by shown("")
    var serialNumberText: String by shown("")
    var emailText: String by shown("")
    var manufacturerText: String? by shown(null)
    var modelLookupText: String? by shown(null)
    var personText: String? by shown(null)
    var divisionText: String? by shown(null)
    var placeText: String? by shown(null)
    var statusText: String? by shown(null)
    var purchaseInfoText: String? by shown(null)

    var barcode: String? by shown(null)
    val barcodeText: String get() = barcode.orEmpty()
    var showAssignBarcode: Boolean by shown(true)
    var showChangeBarcode: Boolean by shown(false)

    var trackingEnabled: Boolean by shown(false)
    var trackerId: String? by shown(null)

    var showSerialNumberEntry: Boolean by shown(true)
    var showSerialNumberButton: Boolean by shown(false)
    /** The serial number scan (its photo's text) beside the typed entry. */
    var showSerialScan: Boolean by shown(true)
    var showOneKeyTools: Boolean by shown(true)
    var showOtherTools: Boolean by shown(false)
    var showManufacturer: Boolean by shown(true)

    fun updateSerialNumber(serialNumber: String) {
        serialNumberText = serialNumber
    }
}
