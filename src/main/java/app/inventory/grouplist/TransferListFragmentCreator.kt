/*
 * Implements the fragment factory by building a TransferListFragment with Results from the
 * provider and storing the given params in its arguments under the key "transferListParams".
 */
package app.inventory.grouplist

import androidx.core.os.bundleOf
import onekey.places.transfer.transferlist.TransferListParams

class TransferListFragmentCreator(
    private val provider: TransferListFragmentProvider,
) : TransferListFragment.Factory {
    override fun create(params: TransferListParams) =
        TransferListFragment(provider.resultsProvider.get()).apply {
            arguments = bundleOf("transferListParams" to params)
        }
}
