package results

import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder: the dialog that the transfer list's barcode button opens
 * (`TransferInventoryItemsListNavigator.scanBarcode`, over a [Factory] given the result key that it answers a barcode
 * under). No file holds it, and a scan needs the camera, a device that the app doesn't hold: it is the inventory list's
 * scan dialog, [barcode.BarcodeFragment], and hands no barcode back.
 */
class ResultsDialog : barcode.BarcodeFragment() {
    /** Makes the dialog that answers under its result key. */
    fun interface Factory {
        fun create(resultKey: ResultKeyGroup<String?>): ResultsDialog
    }
}
