/*
 * Implements PlacesInventoryItems on top of an injected PlacesInventoryItemDao. Most methods pass
 * their arguments straight to the DAO method of the same name. The filter-based methods build on
 * two DAO calls: getSummaries(options) reads the groups and observeChanges() acts as a trigger. On
 * each table change they re-read every group, then wrap or sum the result. Of the plain queries,
 * only barcodeExists changes the result, turning a row count into a Boolean.
 */
package app.places.local

import androidx.lifecycle.LiveData
import java.util.Date
import javax.inject.Inject
import androidx.paging.PagingData
import app.inventory.dao.ItemCountQuery
import app.inventory.dao.SortedGroupedItemQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import onekey.data.InventoryFilterOptions
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.places.data.PlacesInventoryItem

class PlacesInventoryItemsImpl @Inject constructor(dao: PlacesInventoryItemDao) : PlacesInventoryItems {
    private val dao: PlacesInventoryItemDao = dao
    override suspend fun countItemsInPlace(placeId: Int): Int {
        return dao.countItemsInPlace(placeId = placeId)
    }

    override fun observeItemsInKit(kitId: Int): LiveData<List<PlacesInventoryItem>> {
        return dao.observeItemsInKit(kitId = kitId)
    }

    override suspend fun updateItemPosition(itemId: Int, date: Date, x: Double, y: Double) {
        dao.updateItemPosition(itemId = itemId, date = date, x = x, y = y)
    }

    override suspend fun countItemsInKit(kitId: Int): Int {
        return dao.countItemsInKit(kitId = kitId)
    }

    override suspend fun getItemById(id: Int): PlacesInventoryItem? {
        return dao.getItemById(id = id)
    }

    override suspend fun getAllPlaces(): List<TransferSearchItem> {
        return dao.getAllPlaces()
    }

    override suspend fun countItemsForDate(placeId: Int, date: Date?): Int {
        return dao.countItemsForDate(placeId = placeId, date = date)
    }

    override fun observeItemsSince(placeId: Int, since: Date?): LiveData<List<PlacesInventoryItem>> {
        return dao.observeItemsSince(placeId = placeId, since = since)
    }

    override fun streamItemsInKit(kitId: Int): Flow<List<PlacesInventoryItem>> {
        return dao.streamItemsInKit(kitId = kitId)
    }

    override suspend fun countItemsSince(placeId: Int, since: Date?): Int {
        return dao.countItemsSince(placeId = placeId, since = since)
    }

    override suspend fun countAllItems(): Int {
        return dao.countAllItems()
    }

    override fun observePlaceItems(placeId: Int): LiveData<List<PlacesInventoryItem>> {
        return dao.observePlaceItems(placeId = placeId)
    }

    override suspend fun getRelatedKitItems(ids: List<Long>): List<Long> {
        return dao.getRelatedKitItems(ids = ids)
    }

    override suspend fun getItemsIdsInKits(ids: List<Long>): List<Long> {
        return dao.getItemsIdsInKits(ids = ids)
    }

    override suspend fun countPlaceItems(placeId: Int): Int {
        return dao.countPlaceItems(placeId = placeId)
    }

    override suspend fun getItemSummariesByIds(ids: List<Long>): List<TransferInventoryItem> {
        return dao.getItemSummariesByIds(ids = ids)
    }

    override fun observeKitsInPlace(placeId: Int): LiveData<List<PlacesInventoryItem>> {
        return dao.observeKitsInPlace(placeId = placeId)
    }

    /**
     * Any count above zero means at least one item has the barcode: a count of 2 gives true and a
     * count of 0 gives false.
     */
    override suspend fun barcodeExists(barcode: String): Boolean {
        return dao.barcodeExists(barcode = barcode) > 0
    }

    override fun observeItemsForDate(placeId: Int, date: Date?): LiveData<List<PlacesInventoryItem>> {
        return dao.observeItemsForDate(placeId = placeId, date = date)
    }

    override suspend fun findItemByBarcode(barcode: String): PlacesInventoryItem? {
        return dao.findItemByBarcode(barcode = barcode)
    }

    override suspend fun getRelatedKitsAndItems(ids: List<Long>): List<ItemKitPair> {
        return dao.getRelatedKitsAndItems(ids = ids)
    }

    /**
     * On each emission of observeChanges this re-runs getSummaries and wraps the whole list in one
     * static PagingData. Every change therefore reloads all groups rather than one page.
     */
    override fun observeSummaries(options: InventoryFilterOptions): Flow<PagingData<InventoryItemGroupSummary>> =
        dao.observeChanges().map { PagingData.from(dao.getSummaries(options)) }

    /**
     * Counts items, not groups, by adding each group's count: groups of 3 and 2 give 5. To do this
     * it loads every matching summary.
     */
    override suspend fun getItemCount(options: InventoryFilterOptions): Int = dao.getSummaries(options).sumOf { it.count }

    /**
     * Re-counts after each table change, using only the query's filterOptions.
     */
    override fun countFlow(query: ItemCountQuery): Flow<Int> = dao.observeChanges().map { getItemCount(query.filterOptions) }

    /**
     * Only query.filterOptions is passed to the DAO.
     */
    override suspend fun getSummaries(query: SortedGroupedItemQuery): List<InventoryItemGroupSummary> =
        dao.getSummaries(query.filterOptions)

    /**
     * Re-reads through getSummaries on every table change, even when the filtered result stays the
     * same.
     */
    override fun summaryFlow(query: SortedGroupedItemQuery): Flow<List<InventoryItemGroupSummary>> =
        dao.observeChanges().map { getSummaries(query) }
}
