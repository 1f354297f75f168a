package transfercompleted.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import onekey.places.transfer.transfercompleted.TransferCompletedParams

/**
 * The completed transfer's screen, which the transfer summary opens once the backend has made the transfer
 * (`app.transfer2.TransferCompletedAction`), with its [TransferCompletedParams] under [PARAMS]. No file holds what it
 * shows: it shows nothing.
 */
class TransferCompletedFragment : Fragment() {

    /** Makes the screen for the summary's navigator (`app.transfer2.TransferScreenFactoryProvider`). */
    companion object Screens : TransferFeatureFactory, TransferFeature.TransferCompletedUseCase {
        const val PARAMS = "transferCompletedParams"

        override fun get() = this

        override fun create(params: TransferCompletedParams) = TransferCompletedFragment().apply { arguments = bundleOf(PARAMS to params) }
    }
}
