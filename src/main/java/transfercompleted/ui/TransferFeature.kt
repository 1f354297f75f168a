package transfercompleted.ui

import androidx.fragment.app.Fragment
import onekey.places.transfer.transfercompleted.TransferCompletedParams

/**
 * The completed transfer's screen, as `app.transfer2.TransferCompletedAction` opens it (written from that call: no
 * file holds this interface or the screen).
 */
interface TransferFeature {
    interface TransferCompletedUseCase {
        fun create(params: TransferCompletedParams): Fragment
    }
}
