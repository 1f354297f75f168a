package app.places.local

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import app.inventory.dao.ItemCountQuery
import app.inventory.dao.SortedGroupedItemQuery
import onekey.data.InventoryFilterOptions
import onekey.inventory.data.InventoryItemGroupSummary
import java.util.Date
import kotlinx.coroutines.flow.Flow
import onekey.places.data.PlacesInventoryItem

/**
 * Repository whose methods mirror the DAO queries. The one exception is barcodeExists, which
 * answers yes or no instead of returning a count.
 */
interface PlacesInventoryItems {
    suspend fun getItemById(id: Int): PlacesInventoryItem?
    /** [getItemById] by a long id, as the transfer's items screen asks. */
    suspend fun getItemById(id: Long): PlacesInventoryItem? = getItemById(id.toInt())
    fun observePlaceItems(placeId: Int): LiveData<List<PlacesInventoryItem>>
    suspend fun updateItemPosition(itemId: Int, date: Date, x: Double, y: Double)
    suspend fun countItemsInPlace(placeId: Int): Int
    suspend fun countPlaceItems(placeId: Int): Int
    fun observeItemsInKit(kitId: Int): LiveData<List<PlacesInventoryItem>>
    fun streamItemsInKit(kitId: Int): Flow<List<PlacesInventoryItem>>
    suspend fun countItemsInKit(kitId: Int): Int
    suspend fun countItemsSince(placeId: Int, since: Date?): Int
    fun observeItemsSince(placeId: Int, since: Date?): LiveData<List<PlacesInventoryItem>>
    suspend fun countItemsForDate(placeId: Int, date: Date?): Int
    fun observeItemsForDate(placeId: Int, date: Date?): LiveData<List<PlacesInventoryItem>>
    fun observeKitsInPlace(placeId: Int): LiveData<List<PlacesInventoryItem>>
    suspend fun barcodeExists(barcode: String): Boolean
    suspend fun findItemByBarcode(barcode: String): PlacesInventoryItem?
    suspend fun countAllItems(): Int
    /**
     * Returns only the item ids from getRelatedKitsAndItems, in the same order.
     */
    suspend fun getRelatedKitItems(ids: List<Long>): List<Long>
    /**
     * Ids may exceed 999. Splitting them into chunks happens below this interface.
     */
    suspend fun getRelatedKitsAndItems(ids: List<Long>): List<ItemKitPair>
    suspend fun getItemSummariesByIds(ids: List<Long>): List<TransferInventoryItem>
    suspend fun getItemsIdsInKits(ids: List<Long>): List<Long>
    suspend fun getAllPlaces(): List<TransferSearchItem>

    /** The inventory's item groups that [options] let through, for the transfer list. */
    fun observeSummaries(options: InventoryFilterOptions): Flow<PagingData<InventoryItemGroupSummary>>

    /** How many items [options] let through. */
    suspend fun getItemCount(options: InventoryFilterOptions): Int

    /** The item groups of [query], in its order. */
    suspend fun getSummaries(query: SortedGroupedItemQuery): List<InventoryItemGroupSummary>

    /** The item groups of [query], paged, again after each change. */
    fun query(query: SortedGroupedItemQuery): Flow<PagingData<InventoryItemGroupSummary>> = observeSummaries(query.filterOptions)

    /** How many items [query]'s options let through, again after each change. */
    fun countFlow(query: ItemCountQuery): Flow<Int>

    /** The item groups of [query], in its order, again after each change. */
    fun summaryFlow(query: SortedGroupedItemQuery): Flow<List<InventoryItemGroupSummary>>
}
