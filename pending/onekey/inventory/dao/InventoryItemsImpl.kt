/*
 * Serves inventory data by passing local reads and counts to inventoryDao and inventoryQueries,
 * and by wrapping one-shot work in coroutineScope.async so callers get a Deferred they can await.
 * Remote operations call a remote source first. On Success, the returned item is persisted through
 * launchTickSync, that Job is joined, and the item is then reread with inventoryQueries.fetchItem,
 * so what callers receive is the stored version. Several operations hand this instance to separate
 * coroutine block classes that do the work. Error and Failure results are rebuilt with the same
 * fields so they fit each method's declared result type.
 */
package onekey.inventory.dao

import app.coroutines.ToolCoroutineScope
import app.core.Result
import app.divisions.data.DivisionRepository
import app.inventory.dao.AssociationService
import app.inventory.dao.BaseDao
import app.inventory.dao.GroupItemAlertQuery
import app.inventory.dao.GroupItemQuery
import app.inventory.dao.InventoryItemClaim
import app.inventory.dao.InventoryItemDetails
import app.inventory.dao.InventoryItemWithSimilarityCheck
import app.inventory.dao.InventoryItemsRemoteSource
import app.inventory.dao.ItemCountQuery
import app.inventory.dao.MaterialViewModel
import app.inventory.dao.ServiceDateQuery
import app.inventory.db.DbInventoryItem
import app.inventory.db.InventoryItem
import app.inventory.db.InventoryItemEntity
import app.inventory.db.InventoryItemLocalDao
import app.logging.LogLevel
import app.manufacturer.ManufacturerRepository
import app.places.local.PlacesRepository
import app.preferences.PreferencesStore
import app.repos.iteminstances.ItemInstancesRepository
import app.ticks.TickAttachRemoteSource
import app.ticks.TicketsRemoteSource
import app.time.DateProvider
import app.tracking.TrackingTag
import app.util.Helpers
import androidx.lifecycle.LiveData
import inventory.notifications.NotificationsRepository
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import onekey.data.InventoryItemAdvanceServiceDateResponse
import onekey.data.primitive.ProductId
import onekey.data.primitive.ToolId
import onekey.inventory.data.InventoryItemAndClaimRequest
import onekey.inventory.data.InventoryItemRequest
import onekey.inventory.data.InventoryItemTrackingTagSummary
import onekey.inventory.fat.FatInventoryItemSingleResponse
import onekey.tracker.data.TickAttachRequest

/**
 * DAO for inventory items.
 */
internal
/**
 * Every collaborator is a public constructor property, so the coroutine block classes that are
 * given this instance can reach them.
 */
class InventoryItemsImpl(
    val userItemsService: InventoryItemsRemoteSource,
    val associationService: AssociationService,
    val ticksService: TickAttachRemoteSource,
    val inventoryDao: InventoryItemLocalDao,
    val inventoryQueries: BaseDao,
    val notifications: NotificationsRepository,
    val ticketsSource: TicketsRemoteSource,
    val manufacturers: ManufacturerRepository,
    val preferences: PreferencesStore,
    val places : PlacesRepository,
    val geofence: DivisionRepository,
    val trackerSync: ItemInstancesRepository,
    val coroutineScope: ToolCoroutineScope,
    val clock: DateProvider,
    val userItemsGatewayService: MaterialViewModel,
) : InventoryItemDao {

    /**
     * CopyOnWriteArrayList lets one thread iterate the callbacks while others add or remove
     * entries without a ConcurrentModificationException.
     */
    val listeners = CopyOnWriteArrayList<(InventoryItemDetails) -> Unit>()

    override
    /**
     * Returns at once. The query runs in coroutineScope, and the caller gets the Int by awaiting
     * the Deferred.
     */
    fun countItems(): Deferred<Int> =
        coroutineScope.async { inventoryDao.getItemCount() }

    override
    suspend fun getItemsExpiredBefore(date: Date) = inventoryDao.getOfflineItems(date)

    override
    fun observeItemsByGroup(groupId: Long): Flow<List<InventoryItemEntity>> = inventoryDao.getItemsByGroup(groupId)

    override
    suspend fun saveItems(items: ArrayList<InventoryItem>) {
        inventoryDao.saveItems(items)
    }

    override
    /**
     * The block parameter of async has type suspend CoroutineScope.() -> T, so
     * UpdateSingleInventoryItemCoroutine is used directly as that lambda and receives this,
     * productId and groupId.
     */
    fun fetchProductItems(productId: ProductId, groupId: Int, logLevel: LogLevel): Deferred<Result<InventoryItemDetails>> = coroutineScope.async(
        block = UpdateSingleInventoryItemCoroutine(this, productId, groupId),
    )

    override
    fun countPending(): Deferred<Int> = coroutineScope.async { inventoryDao.countPending() }

    override
    fun countCompleted(): Deferred<Int> = coroutineScope.async { inventoryDao.countCompleted() }

    override
    fun countItemsSince(dueDate: Date): Deferred<Int> = coroutineScope.async { inventoryDao.countItemsSince(dueDate) }

    override
    fun countByStatus(groupId: GroupItemAlertQuery): Deferred<Int> = coroutineScope.async { inventoryQueries.countByStatus(groupId) }

    override
    fun getStockLevel(productId: ProductId, groupId: Int) = coroutineScope.async(
        block = StockLevelCoroutine(this, productId, groupId),
    )

    override
    /**
     * A null or empty query returns every tracking tag rather than filtering; for example, "" goes
     * to getAllTrackingTags.
     */
    suspend fun getTrackingTags(query: String?): List<InventoryItemTrackingTagSummary> = if (query.isNullOrEmpty()) inventoryDao.getAllTrackingTags() else inventoryDao.getTrackingTags(query)

    override
    fun countLowStock(): Deferred<Int> = coroutineScope.async { inventoryDao.countLowStock() }

    override
    /**
     * On Success, the notification for groupId is dismissed, and the local row, if any, gets the
     * remote serviceAlertDate. If fetchServiceDates finds no local row, nothing is written, but
     * the remote Success is still returned. The update is launched and joined, so it has finished
     * before the Deferred completes. this@InventoryItemsImpl is needed because a bare this inside
     * async is the CoroutineScope.
     */
    fun fetchServiceDates(groupId: Int): Deferred<Result<InventoryItemAdvanceServiceDateResponse>> = coroutineScope.async {
        when (val result = userItemsService.fetchServiceDates(groupId)) {
            is Result.Success -> {
                // clear notification.
                notifications.dismissNotification(groupId)

                // update service dates.
                inventoryDao.fetchServiceDates(groupId)?.let { item ->
                    // update data.
                    val updated = item.copy(
                        serviceAlertDate = result.data.serviceAlertDate,
                    )
                    // apply changes.
                    coroutineScope.launch(
                        block = UpdateItemEntityCoroutine(this@InventoryItemsImpl, updated),
                    ).join()
                }

                // complete task.
                result
            }

            else -> result
        }
    }

    override
    /**
     * The cutoff is now minus 5 × 86,400,000 ms = 432,000,000 ms; for example, a clock value of
     * 1,000,000,000 ms gives a cutoff of 568,000,000 ms.
     */
    fun countRecords(): Deferred<Int> = coroutineScope.async {
        // items not seen during the last five days
        inventoryDao.countNotSeenSince(Date(clock.now().time - TimeUnit.DAYS.toMillis(5)))
    }

    override
    fun observeItems(groupId: Long): LiveData<List<InventoryItemEntity>> = inventoryDao.getInventoryByGroup(groupId)

    override
    suspend fun countUnsynced(): Int {
        // The DAO count is narrowed with toInt to match the Int return type.
        return inventoryDao.getDirtyInventoryCount().toInt()
    }

    override
    suspend fun getItemsBefore(date: Long) = inventoryDao.getItemsUpdatedBefore(date)

    override
    suspend fun getItemIds(query: String): List<Int> = inventoryDao.getItemIds(query)

    override
    suspend fun loadToolItems(
        id: ToolId,
    ) : List<InventoryItemEntity> {
        // Only the searchableTerm of the ToolId is passed to the lookup.
        return inventoryDao.getItemsByProductAndUserId(id.searchableTerm)
    }

    override
    suspend fun countByName(name: String) = inventoryDao.getInventoryCountByDescription(name)


    override
    fun countOlderThan(date: Date): Deferred<Int> = coroutineScope.async { inventoryDao.countItemsDueBy(date) }

    override
    suspend fun loadItemsByGroupOnce(groupId: Long) = inventoryDao.getItemsByGroupOnce(groupId)

    override
    /**
     * The value comes from countPeopleWithSeenOutsideGeofenceItems, which is a different query
     * from the one countUnsynced uses.
     */
    fun countDirty(): Deferred<Int> = coroutineScope.async { inventoryDao.countPeopleWithSeenOutsideGeofenceItems() }

    override
    fun updateCodes(
        query: String,
        itemIds: List<Int>,
    ) = coroutineScope.async(
        block = UpdateCodesCoroutine(this, itemIds, query),
    )

    override
    /**
     * ItemAddJob does the work and receives this, the groupId and the request.
     */
    fun fetchItemDetails(groupId: Int, inventoryItemRequest: InventoryItemRequest): Deferred<Result<InventoryItemWithSimilarityCheck>> =
        coroutineScope.async(block = ItemAddJob(this, groupId, inventoryItemRequest))

    override
    suspend fun removeItemsByGroup(groupId: Long) = inventoryQueries.removeItemsByGroup(groupId)

    override
    /**
     * The remote create runs first. The local store is read only after the response has been
     * saved, and the tracker is linked only when the stored item maps to an mpbid reference.
     */
    fun createItem(inventoryItemRequest: InventoryItemRequest) = coroutineScope.async {
        when (val result = userItemsService.createItem(inventoryItemRequest)) {
            is Result.Success -> {
                val item = result.data
                // Joining is required because fetchItem on the next line reads what the save job
                // writes; without the wait, the read could return null or an older row.
                launchTickSync(item).join()
                // This can be null if the item is not found locally, in which case the method
                // returns Result.Success(null) and no tracker association happens.
                val details = inventoryQueries.fetchItem(item.id)
                // associate tracker.
                details?.let { stored ->
                    Helpers.toMpbid(stored)?.let { ref ->
                        trackerSync.associate(ref.productId, ref.serialNumberId)
                    }
                }
                // create item.
                Result.Success(details)
            }

            is Result.Error -> Result.Error(result.errorCode, result.errorMessage, result.apiErrorCode)
            is Result.Failure -> Result.Failure(result.errorMessage)
        }
    }

    override
    fun observeGroupSummaries(queryBuilder: GroupItemQuery) = inventoryQueries.observeGroupSummaries(queryBuilder)

    override
    suspend fun deleteByCode(code: String) = inventoryDao.deleteByBarcode(code)

    override
    fun updateItem(groupId: Int, inventoryItemRequest: InventoryItemRequest) = coroutineScope.async(
        block = EditInventoryItemCoroutine(this, groupId, inventoryItemRequest),
    )

    override
    fun countTotal(): Deferred<Int> = coroutineScope.async { inventoryDao.countTrackable() }

    override
    fun attachTick(groupId: Int, body: TickAttachRequest) = coroutineScope.async(
        block = AttachTickCoroutine(this, groupId, body),
    )

    override
    fun getLastSyncTime() = coroutineScope.async {
        // first() takes the flow's current value and stops collecting; a null time becomes 0L.
        inventoryDao.getInventoryLastUpdateTime().first() ?: 0L
    }

    override
    suspend fun loadItemsByCode(code: String) = inventoryDao.getItemsByCode(code)

    override
    /**
     * The item comes from userItemsGatewayService, not from userItemsService as in createItem.
     */
    fun fetchItem(groupId: Int): Deferred<Result<InventoryItemDetails?>> = coroutineScope.async {
        when (val result = userItemsGatewayService.fetchItem(groupId)) {
            is Result.Success -> {
                val item = result.data
                // flagged items are neither stored nor loaded locally
                val details = if (item.isDeleted == true) {
                    null
                } else {
                    launchTickSync(item).join()
                    inventoryQueries.fetchItem(item.id)
                }
                Result.Success(details)
            }

            is Result.Error -> Result.Error(result.errorCode, result.errorMessage, result.apiErrorCode)
            is Result.Failure -> Result.Failure(result.errorMessage)
        }
    }

    /**
     * callbackFlow gives a cold flow, so TrackingEventsCoroutine runs once for each collector,
     * with filterMap captured when the flow is built.
     */
    override fun observeTrackingEvents(
        filterMap: TrackingTag,
    ) = callbackFlow(
        block = TrackingEventsCoroutine(this, filterMap),
    )

    override
    fun observeItemsForProduct(productId: Long): LiveData<List<InventoryItemEntity>> = inventoryDao.getItemsForTool(productId)

    override
    fun countUnclaimed(): Deferred<Int> = coroutineScope.async { inventoryDao.getUnclaimedCount() }

    override
    suspend fun insertItems(items: ArrayList<InventoryItem>) {
        inventoryDao.insertItems(items)
    }

    override
    fun pagedGroupSummaries(queryBuilder: GroupItemQuery) = inventoryQueries.pagedGroupSummaries(queryBuilder)

    override
    fun countByLocation(groupId: ItemCountQuery): Deferred<Int> = coroutineScope.async {
        inventoryQueries.getItemCountByLocation(groupId)
    }

    /**
     * Starts SaveSingleInventoryItemCoroutine for the response without waiting. Callers that then
     * read the local store join the returned Job first.
     */
    fun launchTickSync(response: FatInventoryItemSingleResponse): Job = coroutineScope.launch(
        block = SaveSingleInventoryItemCoroutine(response, this),
    )

    override
    fun countAvailable(): Deferred<Int> = coroutineScope.async { inventoryDao.getAvailableCount() }


    override
    suspend fun getItemsCountByAge(groupId: Long) = inventoryDao.getItemsCountByAgeRange(groupId)

    override
    /**
     * The Boolean parameter named groupId is forwarded unchanged to DeleteInventoryItemCoroutine
     * together with the item.
     */
    fun updateItemStatus(item: InventoryItemDetails, groupId: Boolean): Deferred<Result<InventoryItemDetails>> = coroutineScope.async(
        block = DeleteInventoryItemCoroutine(this, item, groupId),
    )

    override
    fun observeCount(query: ItemCountQuery) = inventoryQueries.observeCount(query)

    override
    fun pagedItemsByCodes(query: String, itemIds: List<Int>) = inventoryQueries.pagedItemsByCodes(query, itemIds)

    override
    suspend fun loadToolsByIds(ids: List<Int>): List<DbInventoryItem> = inventoryDao.getToolsByIds(ids)

    override
    fun countExpiredSince(dueDate: Date): Deferred<Int> = coroutineScope.async { inventoryDao.countItemsExpiringBefore(dueDate) }

    override
    fun countSyncPending(): Deferred<Int> = coroutineScope.async { inventoryDao.getInventoryItemsPendingSyncCount() }

    override
    suspend fun getItemById(id: Int): InventoryItemDetails? = inventoryQueries.fetchItem(id)

    override
    suspend fun getAllItems(): List<InventoryItemDetails> = inventoryQueries.getAllItems()

    override
    /**
     * The block@ label lets the Error and Failure branches return early from the async lambda with
     * a rebuilt result.
     */
    fun fetchItemAndClaim(query: InventoryItemAndClaimRequest): Deferred<Result<InventoryItemClaim?>> = coroutineScope.async block@{
        val response = when (val output = associationService.briveVex(query)) {
            is Result.Success -> output.data
            is Result.Error -> return@block Result.Error(output.errorCode, output.errorMessage, output.apiErrorCode)
            is Result.Failure -> return@block Result.Failure(output.errorMessage)
        }

        // A claim response without an mpbid ends the call with Success(null), and no product
        // instance is fetched.
        val ref = response.userItem.mpbid ?: return@block Result.Success(null)

        // claims dataset.
        val claim = when (val result = userItemsService.fetchProductInstance(ref.productId, ref.serialNumberId)) {
            is Result.Success -> {
                // The product instance is saved and the save is joined before the local read, as
                // in createItem, so item reflects the stored row or is null.
                launchTickSync(result.data).join()
                val item = inventoryQueries.fetchItem(result.data.id)

                // associate tracker.
                item?.let { details ->
                    Helpers.toMpbid(details)?.let { mpbid ->
                        trackerSync.associate(mpbid.productId, mpbid.serialNumberId)
                    }
                }

                // get details.
                InventoryItemClaim(
                    response.userItemUrl,
                    item,
                    response.ownershipStatus,
                )
            }

            is Result.Error -> null
            is Result.Failure -> null
        }

        // Only a failed briveVex call produces Error or Failure; every later branch returns
        // Success, with the claim possibly null.
        Result.Success(claim)
    }

    override
    fun pagedServiceDates(query: ServiceDateQuery) = inventoryQueries.pagedServiceDates(query)

    override
    suspend fun deleteByTag(groupId: String) = inventoryDao.deleteByTag(groupId)

    override
    fun countOffline(): Deferred<Int> = coroutineScope.async { inventoryDao.getOfflineCount() }


    override
    fun observeItem(groupId: Int) = inventoryQueries.observeItem(groupId)


    override
    suspend fun isItemClaimed(groupId: Int): Boolean {
        // Only a value of exactly 1 counts as claimed; 0, 2 or any other number gives false.
        return inventoryDao.isItemClaimed(groupId) == 1
    }

    override
    /**
     * Removing the tick comes first. On Success, the result of fetchItem is awaited and returned
     * unchanged, so its own Error or Failure reaches the caller too.
     */
    fun fetchItemStatus(groupId: Int): Deferred<Result<InventoryItemDetails?>> = coroutineScope.async {
        when (val result = ticksService.removeTick(groupId)) {
            // reload the item once the tick is gone
            is Result.Success -> fetchItem(groupId).await()
            is Result.Error -> Result.Error(result.errorCode, result.errorMessage, result.apiErrorCode)
            is Result.Failure -> Result.Failure(result.errorMessage)
        }
    }

    override
    /**
     * This is the same flow that getLastSyncTime reads once, but here null values are passed
     * through instead of becoming 0L.
     */
    fun observeLastUpdate(): Flow<Long?> = inventoryDao.getInventoryLastUpdateTime()
}
