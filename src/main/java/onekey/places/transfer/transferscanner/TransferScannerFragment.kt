package onekey.places.transfer.transferscanner

import androidx.fragment.app.Fragment

/**
 * Placeholder: the transfer rework's scanner, which the new transfer's Next opens and no file holds (it needs the
 * camera); the transfer that it would take items for stands in the app graph's `TransferDraft`. It shows nothing.
 */
class TransferScannerFragment : Fragment() {
    interface Factory {
        fun create(params: TransferScannerParams): TransferScannerFragment
    }
}
