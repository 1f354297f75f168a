/*
 * Starts the bulk refresh job and suspends until it finishes.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

class RefreshInventoryLambda(private val model: TransferInventoryItemsListViewModel) {
    suspend operator fun invoke() {
         val job = model.mobileBulkRepo.bulkRefreshJob()

        job.join()
    }
}
