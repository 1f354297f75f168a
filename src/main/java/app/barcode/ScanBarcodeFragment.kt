package app.barcode

import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Placeholder: the barcode scan that the create-kit screen's navigator (app.kits.nav.CreateKitNavigationImpl) shows as a
 * dialog, over a [Creator] given the result key of the scanned code. No file holds the screen, and a scan needs the
 * camera, a device that the app doesn't hold: it is the inventory list's scan dialog, [barcode.BarcodeFragment], and hands no
 * code back.
 */
class ScanBarcodeFragment : barcode.BarcodeFragment() {
    fun interface Creator {
        fun create(resultKey: ResultKeyGroup<String?>): ScanBarcodeFragment
    }
}
