/*
 * Feeds each page-entries emission from the fragment's view model to its adapter, cancelling an
 * unfinished submission when a newer one arrives.
 */
package app.ui.transfer

import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AddObserversCollector(
        val fragment: TransferInventoryItemsFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        fragment.viewModel.pageEntries.collectLatest {
            PagingDataCollector(fragment).emit(it)
        }
    }
}
