package onekey.inventory.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.inventory.dao.GroupItemAlertQuery
import app.inventory.dao.GroupItemQuery
import app.inventory.dao.InventoryItemDetails
import app.inventory.dao.InventoryItemWithSimilarityCheck
import app.inventory.dao.InventoryItemsRemoteSource
import app.inventory.dao.ItemCountQuery
import app.inventory.dao.SortedGroupedItemQuery
import inventory.InventoryRepository
import items.InventoryItemAndClaim
import items.ItemSearchRepository
import java.util.Date
import instances.AlertSync
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.Flow
import onekey.data.InventoryFilterOptions
import kotlinx.coroutines.flow.flow
import inventory.KitRepository
import items.KitItem
import onekey.data.InventoryItemAdvanceServiceDateResponse
import onekey.data.primitive.ProductId
import onekey.data.primitive.ToolId
import onekey.inventory.data.InventoryItemAndClaimRequest
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.inventory.data.InventoryItemRequest
import onekey.inventory.data.InventoryItemTrackingTagSummary
import onekey.tracker.data.TickAttachRequest
import options.ProductItemOptions
import records.InventoryItemRecord
import records.TransferInventoryItem
import remote.ApiResult
import tracking.TrackingEventQuery

/**
 * The app's inventory item table in SQLite, under the names that the app's inventory queries use
 * (InventoryItem, itemId, modelNumber, itemDescription). The bulk sync keeps it; the deep link asks it whether an item is the
 * account's, the inventory list shows its items, the item entries screen a group's items, the item detail reads, refreshes and
 * deletes one, and a person's detail counts and lists the items assigned to them (it is their InventoryRepository too). What
 * no job calls throws.
 */
class InventoryDatabase(
    context: Context, name: String? = "inventory.db", private val remote: Lazy<InventoryItemsRemoteSource>,
) :
    SQLiteOpenHelper(context, name, null, 1), InventoryItemDao, KitRepository, ItemSearchRepository, AlertSync, InventoryRepository {

    /** When the bulk sync last stored items, or items were deleted or changed kits (ms since the epoch); each is told, even in the same ms. */
    private val lastStored = MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST).apply { tryEmit(0L) }

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE InventoryItem (itemId INTEGER PRIMARY KEY NOT NULL, modelNumber TEXT, itemDescription TEXT, " +
                // The warranty's data (warranty services): the registered serial number, purchase date (ms) and warranty length (years).
                "serialNumber TEXT, datePurchased INTEGER, warrantyLength INTEGER, " +
                // The kit that holds the item (the kit table's id).
                "kitId INTEGER, " +
                // The person that the item is assigned to (InventoryItem.personId).
                "personId INTEGER, " +
                // The place that holds the item (the place table's id).
                "placeId INTEGER, " +
                // The purchase information (the item detail's purchase information screen): place of purchase, price, images.
                "purchaseLocation TEXT, price REAL, orderInformationImageUrl TEXT, itemizationImageUrl TEXT, " +
                // When the item was last seen (ms), as the item info shows it.
                "lastSeen INTEGER, " +
                // The next service date (ms) and the id of its alert frequency (the item's service date screen).
                "serviceDate INTEGER, serviceAlertFrequency INTEGER, " +
                // The item's product id and serial number id, which make its mpbid.
                "productId INTEGER, serialNumberId INTEGER, " +
                // The item's category, manufacturer, division and status (ids) and when it was added (ms), as the bulk sync sends them.
                "categoryId INTEGER, manufacturerId INTEGER, divisionId INTEGER, status INTEGER, dateAdded INTEGER, " +
                // Whether the item is a connected tool or a tick (1), as the bulk sync sends its tool instance.
                "isOneKeyOrTick INTEGER NOT NULL DEFAULT 0, " +
                // The item's barcode, which the places' scans find it by.
                "barcodeId TEXT, " +
                // The tool id that the item was added by, which the tool-id scanner finds it by.
                "toolId TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** An item is claimed when the account's inventory holds it. */
    override suspend fun isItemClaimed(itemId: Int): Boolean =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM InventoryItem WHERE itemId = ?", arrayOf(itemId.toString())).use {
            it.moveToFirst() && it.getInt(0) == 1
        }

    override fun totalItemCount(): Deferred<Int> =
        CompletableDeferred(readableDatabase.rawQuery("SELECT COUNT(*) FROM InventoryItem", null).use { it.moveToFirst(); it.getInt(0) })
    override suspend fun clearItemsBefore(date: Date) = unsupported()
    override fun observeItemRecords(recordId: Long): Flow<List<InventoryItemRecord>> = unsupported()
    /**
     * The bulk sync's items and a new item as the backend answers it: a stored item keeps what the sync doesn't send (its
     * warranty's data, purchase information and kit); a new item's answer carries the purchase information that it was added with.
     */
    override suspend fun upsertItems(items: ArrayList<InventoryItemDetails>) {
        items.forEach {
            val values = ContentValues().apply {
                put("itemId", it.itemId)
                put("modelNumber", it.modelNumber)
                put("itemDescription", it.itemDescription)
                it.serialNumber?.let { serialNumber -> put("serialNumber", serialNumber) }
                it.datePurchased?.let { datePurchased -> put("datePurchased", datePurchased.time) }
                it.purchaseLocation?.let { purchaseLocation -> put("purchaseLocation", purchaseLocation) }
                it.price?.let { price -> put("price", price) }
                it.orderInformationImageUrl?.let { orderInformationImageUrl -> put("orderInformationImageUrl", orderInformationImageUrl) }
                it.itemizationImageUrl?.let { itemizationImageUrl -> put("itemizationImageUrl", itemizationImageUrl) }
                put("personId", it.personId)
                put("placeId", it.placeId)
                it.productId?.let { productId -> put("productId", productId.value) }
                it.serialNumberId?.let { serialNumberId -> put("serialNumberId", serialNumberId) }
                put("categoryId", it.categoryId)
                put("manufacturerId", it.manufacturerId)
                put("divisionId", it.divisionId)
                put("status", it.status)
                put("dateAdded", it.dateAdded?.time)
                put("isOneKeyOrTick", it.isOneKeyOrTick)
                it.barcode?.let { barcode -> put("barcodeId", barcode) }
                it.toolId?.let { toolId -> put("toolId", toolId) }
            }
            if (writableDatabase.update("InventoryItem", values, "itemId = ?", arrayOf(it.itemId.toString())) == 0) {
                writableDatabase.insert("InventoryItem", null, values)
            }
        }
        lastStored.tryEmit(System.currentTimeMillis())
    }
    override fun addProductItem(productId: ProductId, quantity: Int, options: ProductItemOptions): Deferred<ApiResult<InventoryItemDetails>> = unsupported()
    override fun totalUniqueItems(): Deferred<Int> = unsupported()
    override fun totalAvailableItems(): Deferred<Int> = unsupported()
    override fun totalExpiredItems(date: Date): Deferred<Int> = unsupported()
    /** How many items the query's group holds (GroupItemAlertQuery counts the group's items). */
    override fun countAlertItems(query: GroupItemAlertQuery): Deferred<Int> =
        CompletableDeferred(groupItems(query, 0, Int.MAX_VALUE).size)
    override fun deleteProductItem(productId: ProductId, itemId: Int): Deferred<*> = unsupported()
    override suspend fun loadTrackingTags(code: String): List<InventoryItemTrackingTagSummary> = unsupported()
    override fun totalDefectiveItems(): Deferred<Int> = unsupported()
    override fun fetchServiceDates(itemId: Int): Deferred<ApiResult<InventoryItemAdvanceServiceDateResponse>> = unsupported()
    override fun totalMissingItems(): Deferred<Int> = unsupported()
    override fun itemRecordsLiveData(recordId: Long): LiveData<List<InventoryItemRecord>> = unsupported()
    /** The table holds only what the bulk sync brought, so no item waits to be sent. */
    override suspend fun countPendingItems(): Int = 0
    override suspend fun removeRecord(recordId: Long) = unsupported()
    override suspend fun findItemIdsByTag(tag: String): List<Int> = unsupported()
    override suspend fun syncToolItems(toolId: ToolId) = unsupported()
    override suspend fun loadToolItems(toolId: ToolId): List<Int>? =
        readableDatabase.rawQuery("SELECT itemId FROM InventoryItem WHERE toolId = ?", arrayOf(toolId.display)).use {
            buildList { while (it.moveToNext()) add(it.getInt(0)) }
        }
    override suspend fun countItemsByTag(tag: String): Int = unsupported()
    override fun totalUnexpiredItems(date: Date): Deferred<Int> = unsupported()
    override suspend fun loadItemRecords(recordId: Long): List<InventoryItemRecord> = unsupported()
    override fun totalUpdatedItems(): Deferred<Int> = unsupported()
    override fun deleteItemsByTag(tag: String, itemIds: List<Int>): Deferred<*> = unsupported()
    override fun checkItemSimilarity(itemId: Int, request: InventoryItemRequest): Deferred<ApiResult<InventoryItemWithSimilarityCheck>> = unsupported()
    override suspend fun syncRecord(recordId: Long) = unsupported()
    /** The item is created at the backend first, then kept as it answers (the item's new row is the answer). */
    override fun createItem(request: InventoryItemRequest): Deferred<ApiResult<InventoryItemDetails>> = CoroutineScope(Dispatchers.IO).async {
        when (val created = remote.value.createItem(request)) {
            is app.core.Result.Success -> {
                upsertItems(arrayListOf(created.data))
                answer(created.data.itemId)
            }
            else -> created
        }
    }
    override fun listOfGroupSummaryFlow(query: SortedGroupedItemQuery): Flow<List<InventoryItemGroupSummary>> = unsupported()
    override suspend fun deleteItemsByCode(code: String) = unsupported()
    /** Keeps the item's kit (-1: none), purchase information and service date as the request gives them; the item's new row is the answer. */
    override fun updateItem(itemId: Int, request: InventoryItemRequest): Deferred<ApiResult<InventoryItemDetails>> {
        val values = ContentValues().apply {
            put("purchaseLocation", request.purchaseLocation)
            put("price", request.price)
            put("orderInformationImageUrl", request.orderInformationImageUrl)
            put("itemizationImageUrl", request.itemizationImageUrl)
            put("datePurchased", request.datePurchased?.time)
            put("serviceDate", request.serviceDate?.time)
            put("serviceAlertFrequency", request.serviceFrequency)
            request.statusId?.let { put("status", it) }
        }
        writableDatabase.update("InventoryItem", values, "itemId = ?", arrayOf(itemId.toString()))
        setKit(request.groupId?.takeIf { it != -1L }, listOf(itemId))
        return CompletableDeferred(answer(itemId))
    }
    override fun totalClaimedItems(): Deferred<Int> = unsupported()
    override fun attachTick(itemId: Int, request: TickAttachRequest): Deferred<ApiResult<InventoryItemDetails>> = unsupported()
    override fun lastSyncTimestamp(): Deferred<Long> = CompletableDeferred(lastStored.replayCache.single())
    override suspend fun refreshItemsByCode(code: String) = unsupported()
    override fun fetchItem(itemId: Int): Deferred<ApiResult<InventoryItemDetails>> = unsupported()
    override fun fetchItemStatus(itemId: Long): Deferred<ApiResult<Unit>> = unsupported()
    override fun trackingEvents(query: TrackingEventQuery): Flow<*> = unsupported()
    override fun recentItemRecordsLiveData(since: Long): LiveData<List<InventoryItemRecord>> = unsupported()
    override fun totalTrackedItems(): Deferred<Int> = unsupported()
    /** The items that the bulk sync reports deleted leave the inventory. */
    override suspend fun deleteByIds(items: ArrayList<InventoryItemDetails>) = deleteItems(items)
    override suspend fun deleteItems(items: ArrayList<InventoryItemDetails>) {
        items.forEach { writableDatabase.delete("InventoryItem", "itemId = ?", arrayOf(it.itemId.toString())) }
        lastStored.tryEmit(System.currentTimeMillis())
    }
    override fun listOfGroupSummary(query: SortedGroupedItemQuery): PagingSource<Int, InventoryItemGroupSummary> = GroupSummaryPages(query.filterOptions)

    override fun observeItemsByGroup(groupId: Long): Flow<List<InventoryItemDetails>> = lastStored.map { loadItemsByGroupOnce(groupId) }
    override fun totalItems(query: ItemCountQuery): Deferred<Int> = unsupported()
    /** The items that report nothing of themselves (neither a connected tool nor a tick): those that a tracker can take. */
    override fun totalUntrackedItems(): Deferred<Int> =
        CompletableDeferred(readableDatabase.rawQuery("SELECT COUNT(*) FROM InventoryItem WHERE isOneKeyOrTick = 0", null).use { it.moveToFirst(); it.getInt(0) })
    override suspend fun clearRecordsBefore(time: Long) = unsupported()
    override fun saveItem(item: InventoryItemDetails, syncNow: Boolean): Deferred<ApiResult<InventoryItemDetails>> = unsupported()
    override fun observeItemCount(query: ItemCountQuery): Flow<Int> = unsupported()
    override fun pagedItemsByTag(tag: String, itemIds: List<Int>): PagingSource<*, *> = unsupported()
    override suspend fun loadTransferItems(itemIds: List<Int>): List<TransferInventoryItem> = unsupported()
    override fun totalServiceDueItems(date: Date): Deferred<Int> = unsupported()
    /** The item with its warranty's data (warranty services), its person, place, category, ..., or null when the inventory doesn't hold it. */
    override suspend fun loadItemById(itemId: Int): InventoryItemDetails? = row(itemId)
    override suspend fun countByName(serialNumber: String): List<Int> =
        readableDatabase.rawQuery("SELECT itemId FROM InventoryItem WHERE serialNumber = ?", arrayOf(serialNumber)).use {
            buildList { while (it.moveToNext()) add(it.getInt(0)) }
        }

    private fun row(itemId: Int): InventoryItemDetails? = readableDatabase.rawQuery(
        "SELECT itemId, modelNumber, itemDescription, serialNumber, datePurchased, warrantyLength, kitId, " +
            "purchaseLocation, price, orderInformationImageUrl, itemizationImageUrl, lastSeen, serviceDate, serviceAlertFrequency, personId, placeId, productId, serialNumberId, " +
            "categoryId, manufacturerId, divisionId, status, dateAdded FROM InventoryItem WHERE itemId = ?",
        arrayOf(itemId.toString()),
    ).use {
        if (!it.moveToFirst()) null
        else InventoryItemDetails(it.getInt(0), it.getString(1), it.getString(2), it.getString(3),
            if (it.isNull(4)) null else Date(it.getLong(4)), if (it.isNull(5)) null else it.getInt(5), if (it.isNull(6)) null else it.getLong(6),
            purchaseLocation = it.getString(7), price = if (it.isNull(8)) null else it.getDouble(8),
            orderInformationImageUrl = it.getString(9), itemizationImageUrl = it.getString(10),
            lastSeen = if (it.isNull(11)) null else Date(it.getLong(11)),
            serviceDate = if (it.isNull(12)) null else Date(it.getLong(12)), serviceAlertFrequency = if (it.isNull(13)) null else it.getInt(13),
            personId = if (it.isNull(14)) null else it.getLong(14), placeId = if (it.isNull(15)) null else it.getLong(15),
            productId = if (it.isNull(16)) null else ProductId(it.getInt(16)), serialNumberId = if (it.isNull(17)) null else it.getInt(17),
            categoryId = if (it.isNull(18)) null else it.getLong(18), manufacturerId = if (it.isNull(19)) null else it.getLong(19),
            divisionId = if (it.isNull(20)) null else it.getLong(20), status = if (it.isNull(21)) null else it.getInt(21),
            dateAdded = if (it.isNull(22)) null else Date(it.getLong(22)))
    }
    override fun totalAlertItems(): Deferred<Int> = unsupported()
    /** The account's items, as the inventory list shows them, with what its filter reads (person, place, kit, category, ...). */
    override suspend fun loadAllItems(): List<InventoryItemDetails> = readableDatabase.rawQuery(
        "SELECT itemId, modelNumber, itemDescription, personId, placeId, kitId, categoryId, manufacturerId, divisionId, status, dateAdded " +
            "FROM InventoryItem ORDER BY modelNumber", null,
    ).use {
        fun long(column: Int) = if (it.isNull(column)) null else it.getLong(column)
        buildList {
            while (it.moveToNext()) add(InventoryItemDetails(it.getInt(0), it.getString(1), it.getString(2),
                personId = long(3), placeId = long(4), kitId = long(5), categoryId = long(6), manufacturerId = long(7),
                divisionId = long(8), status = long(9)?.toInt(), dateAdded = long(10)?.let(::Date)))
        }
    }
    override fun createItemAndClaim(request: InventoryItemAndClaimRequest): Deferred<ApiResult<InventoryItemAndClaim>> = unsupported()
    /** The items of the query's group, page by page, as an item group's entries show them. */
    override fun pagedItemsByCodes(query: GroupItemQuery): PagingSource<Int, TransferInventoryItem> = GroupItemPages(query)
    override suspend fun deleteTrackingTag(tag: String) = unsupported()
    override fun totalProductCount(): Deferred<Int> = unsupported()
    /** The item's row now, after each refresh and after each store of the sync (as an observed query follows its table), while it is in the inventory. */
    override fun observeItem(itemId: Int): Flow<InventoryItemDetails> =
        merge(refreshed.filter { it == itemId }.map { }, lastStored.map { }).mapNotNull { loadItemById(itemId) }

    /** The stand-in holds what the sync put in it: refreshing an item reads its row again and tells its observers. */
    override fun refreshItem(itemId: Int): Deferred<ApiResult<InventoryItemDetails>> {
        refreshed.tryEmit(itemId)
        return CompletableDeferred(answer(itemId))
    }

    private val refreshed = MutableSharedFlow<Int>(extraBufferCapacity = 64)

    /** The item's row, or a failure when the inventory doesn't hold it. */
    private fun answer(itemId: Int): ApiResult<InventoryItemDetails> =
        row(itemId)?.let { app.core.Result.Success(it) } ?: app.core.Result.Failure("The inventory holds no item $itemId")

    /** The items that the kit holds, again after each store, delete or kit change (as an observed query follows its table). */
    override fun observeKitItems(kitId: Long): Flow<List<KitItem>> = lastStored.map {
        readableDatabase.rawQuery("SELECT modelNumber, itemDescription, itemId FROM InventoryItem WHERE kitId = ? ORDER BY itemId", arrayOf(kitId.toString())).use {
            buildList { while (it.moveToNext()) add(KitItem(it.getString(0), it.getString(1), it.getInt(2))) }
        }
    }
    /** When items were last stored, deleted or changed kits, now and after each (the inventory list reads the table again). */
    override fun observeLastSyncTimestamp(): Flow<Long> = lastStored

    /**
     * The items of an item group: those of its model number, at the filter's places where it names some (this database
     * holds none of the manufacturer, place and other grouping tables that the query's SQL joins, so it isn't run here).
     */
    private fun groupItems(query: GroupItemQuery, offset: Int, limit: Int): List<TransferInventoryItem> = readableDatabase.rawQuery(
        "SELECT itemId, itemDescription, serialNumber, modelNumber, barcodeId, kitId FROM InventoryItem WHERE IFNULL(modelNumber, '') = ?" +
            query.filterOptions.placeIds?.let { ids -> " AND placeId IN (" + ids.joinToString(",") { "?" } + ")" }.orEmpty() + " ORDER BY itemId LIMIT ? OFFSET ?",
        (listOf(query.summary.modelNumber.orEmpty()) + query.filterOptions.placeIds.orEmpty().map { it.toString() } + listOf(limit.toString(), offset.toString())).toTypedArray(),
    ).use {
        buildList {
            while (it.moveToNext()) add(TransferInventoryItem(it.getLong(0), it.getString(1), it.getString(2), modelNumber = it.getString(3),
                barcode = it.getString(4), kitId = if (it.isNull(5)) null else it.getLong(5)))
        }
    }

    private inner class GroupItemPages(private val query: GroupItemQuery) : PagingSource<Int, TransferInventoryItem>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransferInventoryItem> {
            val offset = params.key ?: 0
            val rows = groupItems(query, offset, params.loadSize)
            return LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size
            )
        }

        override fun getRefreshKey(state: PagingState<Int, TransferInventoryItem>): Int? = null
    }

    override suspend fun loadItemsByGroupOnce(groupId: Long): List<InventoryItemDetails> =
        readableDatabase.rawQuery("SELECT itemId, modelNumber, itemDescription, kitId FROM InventoryItem WHERE kitId = ?", arrayOf(groupId.toString())).use {
            buildList { while (it.moveToNext()) add(InventoryItemDetails(it.getInt(0), it.getString(1), it.getString(2), kitId = it.getLong(3))) }
        }

    override fun allItemsPagingSource(query: String): PagingSource<Int, InventoryItemDetails> = ItemPages(query, null)

    override fun selectedItemsPagingSource(query: String, itemIds: List<Int>): PagingSource<Int, InventoryItemDetails> = ItemPages(query, itemIds)

    override suspend fun deleteItems(itemIds: List<Int>) = setKit(null, itemIds)

    override suspend fun insertItems(kitId: Long, itemIds: List<Int>) = setKit(kitId, itemIds)

    /** Tells the kits' observers and the inventory list. */
    private fun setKit(kitId: Long?, itemIds: List<Int>) {
        itemIds.forEach { writableDatabase.update("InventoryItem", ContentValues().apply { put("kitId", kitId) }, "itemId = ?", arrayOf(it.toString())) }
        lastStored.tryEmit(System.currentTimeMillis())
    }

    /** The items in the filter's kits and places (all when it names none), one row each, by description. */
    override fun pagedItemsByCodes(query: String, itemIds: List<Long>): PagingSource<Int, InventoryItemGroupSummary> =
        GroupSummaryPages(InventoryFilterOptions(), itemIds, query)

    /** The items of [filters]' kits and places, among [itemIds] unless null, whose model number or description holds [query] unless null. */
    private inner class GroupSummaryPages(
        private val filters: InventoryFilterOptions, private val itemIds: List<Long>? = null, private val query: String? = null,
    ) : PagingSource<Int, InventoryItemGroupSummary>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InventoryItemGroupSummary> {
            val offset = params.key ?: 0
            val where = listOfNotNull(filters.kitIds?.let { "kitId" to it }, filters.placeIds?.let { "placeId" to it }, itemIds?.let { "itemId" to it })
            val clause = where.joinToString("") { (column, ids) -> " AND $column IN (" + ids.joinToString(",") { "?" } + ")" } +
                query?.let { " AND (IFNULL(modelNumber, '') LIKE ? OR IFNULL(itemDescription, '') LIKE ?)" }.orEmpty()
            val args = where.flatMap { (_, ids) -> ids.map { it.toString() } } + listOfNotNull(query, query).map { "%$it%" } +
                listOf(params.loadSize.toString(), offset.toString())
            val rows = readableDatabase.rawQuery(
                "SELECT itemId, modelNumber, itemDescription, serialNumber, barcodeId, kitId FROM InventoryItem WHERE 1$clause " +
                    "ORDER BY itemDescription, itemId LIMIT ? OFFSET ?",
                args.toTypedArray(),
            ).use {
                buildList {
                    while (it.moveToNext()) add(
                        InventoryItemGroupSummary(
                            it.getLong(0), null, it.getString(1), it.getString(2), 1, null, null, null, null, null, null, null,
                            it.getString(3), null, it.getString(4), null, null, it.getLong(0).toString(), null, null, null, null, null, null,
                            if (it.isNull(5)) null else it.getLong(5), null, null, null,
                        )
                    )
                }
            }
            return LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - params.loadSize), if (rows.size < params.loadSize) null else offset + rows.size)
        }

        override fun getRefreshKey(state: PagingState<Int, InventoryItemGroupSummary>): Int? = null
    }

    /** The items whose model number or description holds the query, among [itemIds] unless that is null. */
    private inner class ItemPages(private val query: String, private val itemIds: List<Int>?) : PagingSource<Int, InventoryItemDetails>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InventoryItemDetails> {
            val offset = params.key ?: 0
            val among = itemIds?.let { ids -> " AND itemId IN (" + ids.joinToString(",") { "?" } + ")" }.orEmpty()
            val args = listOf("%$query%", "%$query%") + itemIds.orEmpty().map { it.toString() } + listOf(params.loadSize.toString(), offset.toString())
            val rows = readableDatabase.rawQuery(
                "SELECT itemId, modelNumber, itemDescription FROM InventoryItem WHERE (IFNULL(modelNumber, '') LIKE ? OR IFNULL(itemDescription, '') LIKE ?)$among ORDER BY itemId LIMIT ? OFFSET ?",
                args.toTypedArray(),
            ).use { buildList { while (it.moveToNext()) add(InventoryItemDetails(it.getInt(0), it.getString(1), it.getString(2))) } }
            return LoadResult.Page(rows, if (offset == 0) null else maxOf(0, offset - params.loadSize), if (rows.size < params.loadSize) null else offset + rows.size)
        }

        override fun getRefreshKey(state: PagingState<Int, InventoryItemDetails>): Int? = null
    }

    /** The person's items, again after each store, delete or kit change (as an observed query follows its table). */
    override fun observeItems(personId: Long): LiveData<List<ItemSummary>> = lastStored.map {
        readableDatabase.rawQuery(
            "SELECT itemId, modelNumber, serialNumber, itemDescription FROM InventoryItem WHERE personId = ? ORDER BY modelNumber",
            arrayOf(personId.toString()),
        ).use {
            // A row is one item.
            buildList { while (it.moveToNext()) add(ItemSummary(it.getInt(0), it.getString(1), it.getString(2), it.getString(3), quantity = 1)) }
        }
    }.asLiveData(Dispatchers.IO)

    /** The table holds no item state (missing, service due, ...), so none of a person's items needs attention. */
    override fun observeItemsForProduct(personId: Long): LiveData<List<ItemSummary>> = MutableLiveData(emptyList())

    /** The person's items that their detail counts. */
    override suspend fun getAssignedItemCount(personId: Long): Int =
        readableDatabase.rawQuery("SELECT COUNT(*) FROM InventoryItem WHERE personId = ?", arrayOf(personId.toString())).use {
            it.moveToFirst()
            it.getInt(0)
        }

    override suspend fun getTrackingTagSummaries(query: String?): List<InventoryItemTrackingTagSummary> {
        val like = "%${query?.trim().orEmpty()}%"
        return readableDatabase.rawQuery(
            "SELECT itemId, itemDescription, modelNumber, serialNumber FROM InventoryItem " +
                "WHERE IFNULL(itemDescription, '') LIKE ? OR IFNULL(modelNumber, '') LIKE ? OR IFNULL(serialNumber, '') LIKE ? " +
                "ORDER BY modelNumber", arrayOf(like, like, like),
        ).use {
            buildList {
                while (it.moveToNext()) add(InventoryItemTrackingTagSummary(
                    it.getInt(0), it.getString(1), it.getString(2), it.getString(3), null, null, false,
                ))
            }
        }
    }

    /** As [observeItemsForProduct]: no item state, so none needs attention. */
    override suspend fun getNeedsAttentionCount(personId: Long): Int = 0

    private fun unsupported(): Nothing = throw UnsupportedOperationException("no job calls this")
}
