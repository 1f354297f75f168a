/*
 * Builds TransferCartFragment instances with a Results taken from the provider on every call. The
 * arguments bundle holds the cart params under "transferCartParams" and the key for returning
 * selected items under "resultKey". A null params value is stored as null.
 */
package onekey.places.transfer.cart

import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.TransferCartSelectedItemsResult
import transfercartui.ResultsProvider

class TransferCartFragmentFactoryImpl(
    private val resultsProvider: ResultsProvider
) : TransferCartFragment.TransferCartFragmentFactory {
    override fun create(
        transferCartParams: TransferCartParams?,
        resultKey: TransferCartSelectedItemsResult
    ): TransferCartFragment {
        val args = "transferCartParams" to transferCartParams
        val argsResultKey = "resultKey" to resultKey
        return TransferCartFragment(
            results = resultsProvider.results.get()
        ).apply {
            arguments = bundleOf(args, argsResultKey)
        }
    }
}
