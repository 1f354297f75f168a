/*
 * Refreshes the screen's state for a new set of inventory filters and then emits paged items for
 * them. It stores the query string, recomputes the item count and empty state, the summary
 * headers, the cart count, the groups and the button text, all before paging begins. The pager
 * loads 20 items per page and uses the view model as the cache scope, so the paged data survives
 * re-collection.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.inventory.dao.SortedGroupedItemQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import onekey.data.InventoryFilterOptions

internal suspend fun TransferInventoryItemsListViewModel.specialFlatMapLatestTransform(
    it: FlowCollector<PagingData<TransferInventoryItemsListItem>>,
    filterOptions: InventoryFilterOptions,
) {
    viewState.queryString = filterOptions.queryString
    setInventoryItemCountAndEmptyState(filterOptions)
    // update summary headers for these filters
    updateSummaryHeaders(SortedGroupedItemQuery(filterOptions, 0))
    updateCartCount()
    resetGroups()
    setFabText()
    it.emitAll(
        Pager(
            config = PagingConfig(
                pageSize = 20,
            ),
            pagingSourceFactory = {
                transferInventoryItemsDao.pagedItems(SortedGroupedItemQuery(filterOptions, 0)).also {
                    // The factory runs again on every refresh, so this field always holds the most
                    // recently created paging source.
                    lastPagingSource = it
                }
            },
        ).flow.cachedIn(this),
    )
}
