/*
 * Gets the fragment from its provider and attaches the params as arguments under
 * "transferKitItemsParams". The view model factory later reads that same key from
 * SavedStateHandle.
 */
package app.transfer.kit

import androidx.core.os.bundleOf

import onekey.places.transfer.transferkititems.TransferKitItemsParams

internal class TransferKitItemsFragmentFactoryImpl(
    private val fragmentProvider: TransferKitItemsResultsFragmentProvider
) : TransferKitItemsFragment.TransferKitItemsFragmentFactory {

    override fun create(params: TransferKitItemsParams): TransferKitItemsFragment {
        val bundle = bundleOf("transferKitItemsParams" to params)

        return fragmentProvider.get()
            .apply { arguments = bundle }
    }
}
