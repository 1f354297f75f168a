/*
 * Copies each typed barcode into both the view model field and the UI state.
 */
package r9

class BarcodeChangedAction(private val mvi: ItemScanBarcodeViewModel) : (String) -> Unit {
    override fun invoke(newBarcode: String) {
        mvi.barcode = newBarcode
        mvi.setState { copy(barcode = newBarcode) }
    }
}
