/*
 * Hands one PagingData to the fragment's adapter; submitData suspends until that data is replaced
 * or the caller is cancelled.
 */
package app.ui.transfer

import androidx.paging.PagingData
import records.TransferInventoryItem
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.TransferInventoryItemsFragment

class PagingDataCollector(
        val fragment: TransferInventoryItemsFragment
) {
    suspend fun emit(pagingData: PagingData<TransferInventoryItem>) {
        fragment.adapter.submitData(pagingData)
    }
}
