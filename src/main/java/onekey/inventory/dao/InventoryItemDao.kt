package onekey.inventory.dao

import onekey.inventory.fat.FatInventoryItem
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import app.inventory.dao.GroupItemAlertQuery
import app.inventory.dao.GroupItemQuery
import items.InventoryItemAndClaim
import app.inventory.dao.InventoryItemDetails
import app.inventory.dao.InventoryItemWithSimilarityCheck
import app.inventory.dao.ItemCountQuery
import app.inventory.dao.SortedGroupedItemQuery
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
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
import java.util.Date

/**
 * Access to inventory items: counts, observable queries, paged sources and remote item operations.
 */
interface InventoryItemDao {
    /** The item, as the item info screen reads it: [loadItemById]. */
    suspend fun getById(itemId: Int): FatInventoryItem? = loadItemById(itemId)

    /** Creates the item ([createItem]): null when it is saved, else the backend's message. */
    suspend fun save(request: InventoryItemRequest): String? = createItem(request).errorMessage()

    /** [createItem], by the name that the multi-item add's save calls. */
    fun createItemAsync(request: InventoryItemRequest) = createItem(request)

    /** [updateItem], by the name that the multi-item add's save calls. */
    fun updateItemAsync(itemId: Int, request: InventoryItemRequest) = updateItem(itemId, request)

    /** The ids of the inventory's items with this serial number. */
    suspend fun countByName(serialNumber: String): List<Int>

    /**
     * This is not a suspend function: the count, and any failure, is seen only by awaiting the
     * returned Deferred.
     */
    fun totalItemCount(): Deferred<Int>

    suspend fun clearItemsBefore(date: Date)

    fun observeItemRecords(recordId: Long): Flow<List<InventoryItemRecord>>

    /**
     * Takes an ArrayList rather than a List, so read-only lists must be copied before calling.
     */
    suspend fun upsertItems(items: ArrayList<InventoryItemDetails>)

    fun addProductItem(productId: ProductId, quantity: Int, options: ProductItemOptions): Deferred<ApiResult<InventoryItemDetails>>

    fun totalUniqueItems(): Deferred<Int>

    fun totalAvailableItems(): Deferred<Int>

    fun totalExpiredItems(date: Date): Deferred<Int>

    fun countAlertItems(query: GroupItemAlertQuery): Deferred<Int>

    /**
     * The result type is left open, so callers can only await completion or failure, not read a
     * value.
     */
    fun deleteProductItem(productId: ProductId, itemId: Int): Deferred<*>

    suspend fun loadTrackingTags(code: String): List<InventoryItemTrackingTagSummary>

    fun totalDefectiveItems(): Deferred<Int>

    fun fetchServiceDates(itemId: Int): Deferred<ApiResult<InventoryItemAdvanceServiceDateResponse>>

    fun totalMissingItems(): Deferred<Int>

    fun itemRecordsLiveData(recordId: Long): LiveData<List<InventoryItemRecord>>

    suspend fun countPendingItems(): Int

    suspend fun removeRecord(recordId: Long)

    suspend fun findItemIdsByTag(tag: String): List<Int>

    suspend fun syncToolItems(toolId: ToolId)

    /** The ids of the inventory's items of the tool [toolId] (the tool-id scanner's lookup). */
    suspend fun loadToolItems(toolId: ToolId): List<Int>?

    suspend fun countItemsByTag(tag: String): Int

    fun totalUnexpiredItems(date: Date): Deferred<Int>

    suspend fun loadItemRecords(recordId: Long): List<InventoryItemRecord>

    fun totalUpdatedItems(): Deferred<Int>

    /**
     * Like deleteProductItem, only completion is meaningful to the caller.
     */
    fun deleteItemsByTag(tag: String, itemIds: List<Int>): Deferred<*>

    fun checkItemSimilarity(itemId: Int, request: InventoryItemRequest): Deferred<ApiResult<InventoryItemWithSimilarityCheck>>

    /** [checkItemSimilarity] by the item's `id`, as the item's update calls it. */
    fun fetchItemDetails(itemId: Long, request: InventoryItemRequest) = checkItemSimilarity(itemId.toInt(), request)

    suspend fun syncRecord(recordId: Long)

    fun createItem(request: InventoryItemRequest): Deferred<ApiResult<InventoryItemDetails>>

    /**
     * Uses the same query as listOfGroupSummary but emits whole lists instead of paging.
     */
    /** The items among [itemIds] whose model number or description holds [query], by page (the transfer list's items). */
    fun pagedItemsByCodes(query: String, itemIds: List<Long>): androidx.paging.PagingSource<Int, InventoryItemGroupSummary>

    fun listOfGroupSummaryFlow(query: SortedGroupedItemQuery): Flow<List<InventoryItemGroupSummary>>

    suspend fun deleteItemsByCode(code: String)

    fun updateItem(itemId: Int, request: InventoryItemRequest): Deferred<ApiResult<InventoryItemDetails>>

    /** The same, by the item's id as [InventoryItemDetails.id] gives it. */
    fun updateItem(itemId: Long, request: InventoryItemRequest) = updateItem(itemId.toInt(), request)

    fun totalClaimedItems(): Deferred<Int>

    fun attachTick(itemId: Int, request: TickAttachRequest): Deferred<ApiResult<InventoryItemDetails>>

    fun lastSyncTimestamp(): Deferred<Long>

    suspend fun refreshItemsByCode(code: String)

    fun fetchItem(itemId: Int): Deferred<ApiResult<InventoryItemDetails>>

    /** The same, for an item's id as the item's details give it. */
    fun fetchItem(itemId: Long) = fetchItem(itemId.toInt())

    /**
     * The element type is unspecified, so collectors must cast each value themselves.
     */
    fun trackingEvents(query: TrackingEventQuery): Flow<*>

    fun recentItemRecordsLiveData(since: Long): LiveData<List<InventoryItemRecord>>

    fun totalTrackedItems(): Deferred<Int>

    suspend fun deleteItems(items: ArrayList<InventoryItemDetails>)

    fun listOfGroupSummary(query: SortedGroupedItemQuery): PagingSource<Int, InventoryItemGroupSummary>

    /** [listOfGroupSummary] under the name that a kit's items in a transfer page through. */
    fun pagedGroupSummaries(query: SortedGroupedItemQuery): PagingSource<Int, InventoryItemGroupSummary> = listOfGroupSummary(query)

    /** The items of a kit (the group with the kit's id), again after each change. */
    fun observeItemsByGroup(groupId: Long): Flow<List<InventoryItemDetails>>

    fun totalItems(query: ItemCountQuery): Deferred<Int>

    fun totalUntrackedItems(): Deferred<Int>

    /** The items that can take a tracker ([totalUntrackedItems]), as the tracking tag's attachment counts them. */
    fun countTrackableAsync(): Deferred<Int> = totalUntrackedItems()

    /**
     * The cutoff is a raw Long, unlike the Date taken by clearItemsBefore, so callers must match
     * the stored time format.
     */
    suspend fun clearRecordsBefore(time: Long)

    fun saveItem(item: InventoryItemDetails, syncNow: Boolean): Deferred<ApiResult<InventoryItemDetails>>

    fun observeItemCount(query: ItemCountQuery): Flow<Int>

    fun pagedItemsByTag(tag: String, itemIds: List<Int>): PagingSource<*, *>

    suspend fun loadTransferItems(itemIds: List<Int>): List<TransferInventoryItem>

    fun totalServiceDueItems(date: Date): Deferred<Int>

    /**
     * Returns null when nothing matches the id, so callers must handle absence rather than expect
     * an exception.
     */
    suspend fun loadItemById(itemId: Int): InventoryItemDetails?

    fun totalAlertItems(): Deferred<Int>

    suspend fun loadAllItems(): List<InventoryItemDetails>

    fun createItemAndClaim(request: InventoryItemAndClaimRequest): Deferred<ApiResult<InventoryItemAndClaim>>

    fun pagedItemsByCodes(query: GroupItemQuery): PagingSource<Int, TransferInventoryItem>

    /** [pagedItemsByCodes], under the name that the transfer's items screen pages a group by. */
    fun pagedServiceDates(query: GroupItemQuery): PagingSource<Int, TransferInventoryItem> = pagedItemsByCodes(query)

    suspend fun deleteTrackingTag(tag: String)

    fun totalProductCount(): Deferred<Int>

    /**
     * Unlike loadItemById, the element type is non-null, so absence cannot be reported as null
     * here.
     */
    fun observeItem(itemId: Int): Flow<InventoryItemDetails>

    suspend fun isItemClaimed(itemId: Int): Boolean

    fun refreshItem(itemId: Int): Deferred<ApiResult<InventoryItemDetails>>

    fun observeLastSyncTimestamp(): Flow<Long>

    /** The items of a kit (the group with the kit's id). */
    suspend fun loadItemsByGroupOnce(groupId: Long): List<InventoryItemDetails>

    /** [loadItemById] under the name that the transfer list calls. */
    suspend fun getItemById(itemId: Int): InventoryItemDetails? = loadItemById(itemId)

    /** The same, by the item's id as [InventoryItemDetails.id] gives it (the tracker options). */
    suspend fun getItemById(itemId: Long): InventoryItemDetails? = getItemById(itemId.toInt())

    /** Takes the tracker off the item [itemId] at the backend (the tracker options' delete). */
    fun fetchItemStatus(itemId: Long): Deferred<ApiResult<Unit>>

    /** The items without a tracker ([totalUntrackedItems]), as the tracker options count them. */
    fun countCompleted(): Deferred<Int> = totalUntrackedItems()

    /** [totalItemCount] under the name that the transfer list calls. */
    fun countTotal(): Deferred<Int> = totalItemCount()

    /** The items assigned to the person, as their inventory list shows them. */
    fun observeItems(personId: Long): LiveData<List<ItemSummary>>

    /** The person's items that need attention. */
    fun observeItemsForProduct(personId: Long): LiveData<List<ItemSummary>>
}

/** The message of a refused or failed request, or null when it succeeded. */
suspend fun kotlinx.coroutines.Deferred<ApiResult<*>>.errorMessage(): String? = when (val result = await()) {
    is app.core.Result.Success -> null
    is app.core.Result.Error -> result.errorMessage
    is app.core.Result.Failure -> result.errorMessage
}
