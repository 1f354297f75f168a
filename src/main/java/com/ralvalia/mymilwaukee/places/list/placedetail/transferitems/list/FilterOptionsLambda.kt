/*
 * Runs a sorted, grouped inventory query built from the given filter options and returns its
 * result.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import app.inventory.dao.SortedGroupedItemQuery
import onekey.data.InventoryFilterOptions

class FilterOptionsLambda(
    private val model: TransferInventoryItemsListViewModel,
    private val options: InventoryFilterOptions
) {
    operator fun invoke() = model.inventoryItemsRepo.query(SortedGroupedItemQuery(options))
}
