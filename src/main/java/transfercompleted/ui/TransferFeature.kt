package transfercompleted.ui

import androidx.fragment.app.Fragment
import onekey.places.transfer.transfercompleted.TransferCompletedParams

/**
 * The completed transfer's screen, as `app.transfer2.TransferCompletedAction` opens it.
 */
interface TransferFeature {
    interface TransferCompletedUseCase {
        fun create(params: TransferCompletedParams): Fragment
    }
}
