package r9

import barcode.base.BarcodeTimeouts
import kotlinx.coroutines.delay

/** The scan's timeout: when no barcode came within the barcode scans' timeout, the screen shows its timeout layout. */
internal suspend fun ItemScanBarcodeViewModel.runScanTimeout() {
    delay(BarcodeTimeouts.TIMEOUT_MILLIS)
    setState { executeTimeoutState(this) }
}
