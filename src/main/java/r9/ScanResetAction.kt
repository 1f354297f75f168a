/*
 * Switches the screen to manual entry and stops awaiting scanned input.
 */
package r9

class ScanResetAction(private val mvi: ItemScanBarcodeViewModel) : () -> Unit {
    override fun invoke() {
        mvi.isAwaitingInput = false
        mvi.setState { copy(showManualEntry = true) }
    }
}
