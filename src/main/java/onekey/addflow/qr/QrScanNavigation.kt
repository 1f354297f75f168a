package onekey.addflow.qr

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.addflow.data.ProductSearchResponse
import onekey.base.ui.navigation.results.ResultKeyGroup

/** Where a QR scan leads: the add-item form for the product that its code finds, with the scan's date and serial number. */
interface QrScanNavigation : NavigationEffects {
    fun createAddItemAction(productSearchResponse: ProductSearchResponse, scannedBarcodeDate: Long, serialNumber: String): FragmentEffect

    /** Result keys of the screens that the scan opens; the type argument is what each key carries. */
    abstract class Results<T : Any>(cmd: String) : ResultKeyGroup<T>(cmd) {
        @Parcelize
        data object AddItemResult : Results<Boolean>("qr scan add item result")
    }
}
