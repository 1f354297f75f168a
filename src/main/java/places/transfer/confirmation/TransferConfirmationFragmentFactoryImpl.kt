/*
 * Builds a confirmation fragment from the state factory and stores the params in its arguments
 * under transferConfirmationParams, the same key the view model factory reads from
 * SavedStateHandle.
 */
package places.transfer.confirmation

import androidx.core.os.bundleOf
import onekey.places.transfer.confirmation.TransferConfirmationParams

class TransferConfirmationFragmentFactoryImpl(
    private val stateFactory: TransferConfirmationStateFactory
) : TransferConfirmationFragment.TransferConfirmationFragmentFactory {

    override fun create(
        params: TransferConfirmationParams
    ): TransferConfirmationFragment {

        val bundle = bundleOf(
            "transferConfirmationParams" to params
        )

        val instance = stateFactory.get()
        instance.arguments = bundle
        return instance
    }
}
