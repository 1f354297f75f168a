/*
 * Callable with no arguments that passes a null barcode result to the view model.
 */
package velreTra

class ClearErrorAction(private val viewModel: VelreTraViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBarcodeResult(null)
    }
}
