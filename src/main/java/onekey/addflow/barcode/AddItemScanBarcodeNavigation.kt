package onekey.addflow.barcode

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/** The barcode scan's ways out: back, and the barcode entered by hand (which answers under [ScanBarcodeResults.BarcodeResult]). */
interface AddItemScanBarcodeNavigation : NavigationEffects {
    val manualBarcode: AltFragmentEffect

    abstract class ScanBarcodeResults<T>(id: String) : ResultKeyGroup<T>(id) {
        @Parcelize
        data object BarcodeResult : ScanBarcodeResults<String>("scan barcode manual barcode result")
    }
}
