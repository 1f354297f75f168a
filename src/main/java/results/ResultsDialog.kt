package results

import app.results.Results
import barcode.BarcodeScreenDelegate
import onekey.addflow.barcode.AddItemScanBarcodeNavigation
import onekey.addflow.barcode.AddItemScanBarcodeViewModel
import onekey.addflow.barcode.BarcodeFragment
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The scan that the transfer list's barcode button opens (`TransferInventoryItemsListNavigator.scanBarcode`, over a
 * [Factory] given the result key that it answers a barcode under): the add flow's barcode scan, [BarcodeFragment],
 * which answers the first barcode that the camera reads, or the one typed in, under that key.
 */
class ResultsDialog(
    results: Results,
    factory: AddItemScanBarcodeViewModel.AssistedFactory,
    navigation: AddItemScanBarcodeNavigation,
    barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
) : BarcodeFragment(results, factory, navigation, barcodeScreenDelegateFactory) {
    /** Makes the dialog that answers under its result key. */
    fun interface Factory {
        fun create(resultKey: ResultKeyGroup<String?>): ResultsDialog
    }
}
