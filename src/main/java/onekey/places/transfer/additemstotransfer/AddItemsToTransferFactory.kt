package onekey.places.transfer.additemstotransfer

import additemsfactory.ResultsProvider
import androidx.core.os.bundleOf
import app.results.Results

/**
 * This factory class is responsible for creating instances of [AddItemsToTransferFragment] with the provided
 * [Results] instance. It uses a [ResultsProvider] to supply the [Results] instance to the created fragment.
 *
 * @param resultsProvider The provider for supplying the [Results] instance to the created fragment.
 */
class AddItemsToTransferFactory(
    private val resultsProvider: ResultsProvider,
) : AddItemsToTransferFragment.Factory {
    /**
     * Creates and returns an instance of [AddItemsToTransferFragment] with the provided `addItemsToTransferParams`.
     *
     * @param params The parameters to be passed to the created fragment as arguments.
     * @return An instance of [AddItemsToTransferFragment] with the provided `addItemsToTransferParams`.
     */
    override fun createFragment(params: AddItemsToTransferParams?): AddItemsToTransferFragment {
        // The key "addItemsToTransferParams" must match the name the fragment reads its arguments
        // by. A null params is stored as a null entry.
        val args = "addItemsToTransferParams" to params
        return AddItemsToTransferFragment(
            resultsProvider.results.get(),
        ).apply {
            // Arguments are attached right after construction, before the fragment is handed out.
            arguments = bundleOf(args)
        }
    }
}
