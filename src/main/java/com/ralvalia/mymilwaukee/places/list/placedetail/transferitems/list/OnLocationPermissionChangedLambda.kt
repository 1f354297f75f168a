/*
 * Rechecks tool tracking each time the location permission changes.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

class OnLocationPermissionChangedLambda(private val model: TransferInventoryItemsListViewModel) {

    suspend operator fun invoke() {
        model.checkForToolTracking()
    }
}
