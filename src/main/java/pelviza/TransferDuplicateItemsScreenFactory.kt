/*
 * Builds each screen from the provider and attaches the params as its arguments.
 */
package pelviza

import androidx.core.os.bundleOf
import onekey.places.transfer.transferkitduplicateitems.TransferDuplicateItemsParams

class TransferDuplicateItemsScreenFactory : TransferDuplicateItemsScreen.Factory {
    val screenProvider: TransferDuplicateItemsScreenProvider = TransferDuplicateItemsScreenProvider

    override fun create(
        params: TransferDuplicateItemsParams,
    ): TransferDuplicateItemsScreen = screenProvider.get().apply {
        // The params are stored under the key transferDuplicateItemsParams; bundleOf throws
        // IllegalArgumentException for a value type a Bundle cannot hold.
        arguments = bundleOf("transferDuplicateItemsParams" to params)
    }
}
