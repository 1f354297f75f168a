package app.barcode

import app.results.Results
import barcode.BarcodeScreenDelegate
import onekey.addflow.barcode.AddItemScanBarcodeNavigation
import onekey.addflow.barcode.AddItemScanBarcodeViewModel
import onekey.addflow.barcode.BarcodeFragment
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The barcode scan that the create-kit screen's navigator (app.kits.nav.CreateKitNavigationImpl) shows, over a [Creator]
 * given the result key of the scanned code: the add flow's barcode scan, [BarcodeFragment], which answers the first
 * barcode that the camera reads, or the one typed in, under that key.
 */
class ScanBarcodeFragment(
    results: Results,
    factory: AddItemScanBarcodeViewModel.AssistedFactory,
    navigation: AddItemScanBarcodeNavigation,
    barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
) : BarcodeFragment(results, factory, navigation, barcodeScreenDelegateFactory) {
    fun interface Creator {
        fun create(resultKey: ResultKeyGroup<String?>): ScanBarcodeFragment
    }
}
