/*
 * Keeps the app's local stores in step with the server. A paged bulk download is fetched one page
 * at a time, and each page's entries are upserted into or deleted from their stores. Static lists,
 * notifications and locations come from separate fetches. The paging cursor, the per-run counters
 * and bulkDataLoading are mutable state that getBulkData and getPagedBulkData share inside
 * coroutines of the injected scope. A clean run stores a last-page time that makes the next run
 * incremental, and resetData clears it to force a download from the epoch. refreshAllData runs
 * every fetch, then compares viewable ids with local ids and reloads everything when any are
 * missing.
 */
package onekey.repos.mobilebulk

import alert.frequency.AlertFrequency
import alert.frequency.AlertFrequencyDao
import bulksync.BulkUpdateApi
import bulksync.PagedInventoryFetcher
import bulksync.toKitEntities
import categories.CategorySync
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.ralvalia.onekey.core.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import converters.toCategoryList
import converters.toInventoryItemList
import converters.toPersonList
import coroutines.ToolCoroutineScope
import dates.DateDefaults
import dateutil.ResponseMapper
import divisions.DivisionDataSource
import app.featureflags.FeatureFlags
import firebase.FirebaseLogger
import instances.AlertSync
import instances.InventoryItemInstance
import instances.ItemInstanceSync
import onekey.inventory.dao.InventoryItemDao
import items.InventoryItemEntity
import items.InventoryItemSync
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import kits.KitSync
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.manufacturer.ManufacturerDao
import app.manufacturer.ManufacturerRepository
import mapping.toDivisionEntities
import mapping.toPlaceEntities
import inventory.notifications.NotificationDao
import onekey.data.TlsEntity
import onekey.data.conversion.ItemStatusConversion
import onekey.data.primitive.Mpbid
import onekey.data.role.toRoleEntityList
import onekey.inventory.bulk.BulkUpdateRequest
import onekey.inventory.bulk.PagedInventoryBulkResponse
import onekey.inventory.bulk.StaticBulkResponse
import onekey.inventory.bulk.TlsBulkResponse
import onekey.inventory.bulk.ViewableIdsResponse
import onekey.inventory.notifications.data.NotificationsBulkResponse
import person.model.PersonApi
import app.api.UserPermissionsApi
import app.places.local.ItemSyncDao
import app.places.local.PlaceDao
import app.places.local.PlaceTypeEntity
import prefs.SyncPrefs
import ratesheets.toRateSheetItems
import rentalrates.RentalRateSync
import app.core.Result
import rolepermissions.RolePermissions
import app.data.itemstatus.ItemStatusSource
import sync.RoleWriter
import sync.TlsWriter
import time.DateProvider
import tracing.TraceProvider

/**
 * MobileBulk sync engine: downloads bulk data page by page and stores it in the local caches,
 * tracks the paging cursor, reports errors, and runs the full reset/refresh flows.
 */
class MobileBulkImpl(
    private val pagedInventoryFetcher: PagedInventoryFetcher,
    private val bulkUpdateApi: BulkUpdateApi,
    private val divisionSync: DivisionDataSource,
    private val personSync: PersonApi,
    private val placeSync: PlaceDao,
    private val categorySync: CategorySync,
    private val bulkDataSource: ManufacturerRepository,
    private val manufacturerSync: ManufacturerDao,
    private val alertSync: AlertSync,
    private val statusSync: ItemStatusSource,
    private val placeTypeSync: ItemSyncDao,
    private val alertFrequencySync: AlertFrequencyDao,
    private val notificationSync: NotificationDao,
    private val tlsSync: TlsWriter,
    private val itemInstanceSync: ItemInstanceSync,
    private val syncPrefs: SyncPrefs,
    private val inventoryRepo: InventoryItemDao,
    private val syncTimer: FirebaseLogger,
    private val traceProvider: TraceProvider,
    private val roleSync: RoleWriter,
    private val permissionsFetcher: UserPermissionsApi,
    private val userSession: RolePermissions,
    private val kitSync: KitSync,
    private val inventoryItemSync: InventoryItemSync,
    private val rentalRateSync: RentalRateSync,
    private val clock: DateProvider,
    private val scope: ToolCoroutineScope,
    private val settings: FeatureFlags,
    private val resources: ResourceProvider
): MobileBulk {

    /**
     * Set by getBulkData when a run starts. It is cleared when a run ends cleanly, or by
     * getPagedBulkData on an Error or Failure result. While it is true, another getBulkData call
     * returns without fetching.
     */
    var bulkDataLoading = false

    /**
     * Paging cursor sent with every page request. Each parsed page overwrites both fields from its
     * response, a null nextPageId ends the loop in getBulkData, and both are cleared after a clean
     * run so the next run starts at the first page.
     */
    private var nextPageId: Int? = null
    private var nextPageToken: String? = null

    /**
     * Totals summed over all pages of a bulk run and reported as trace metrics. They are zeroed
     * only after a run that ends without error, so the totals of an interrupted run carry into the
     * next run's metrics.
     */
    private var divisionCount: Int = 0
    private var peopleCount: Int = 0
    private var placeCount: Int = 0
    private var categoryCount: Int = 0
    private var manufacturerCount: Int = 0
    private var inventoryItemCount: Int = 0
    private var inventoryItemInstanceCount: Int = 0
    private var roleCount: Int = 0
    private var kitCount: Int = 0
    private var rentalRateSheetCount: Int = 0

    /**
     * Countdown read by getPagedBulkData. Each real fetch lowers it by one, and a call that finds
     * it at 0 returns an error result instead of fetching and restarts it from
     * settings.simulateApiErrorsFrequency. While that setting is null, the countdown stays null
     * and no error is produced this way.
     */
    private var retryCount: Int? = settings.simulateApiErrorsFrequency

    override val loadingFlow = MutableStateFlow(false)
    /**
     * Holds the message of the last failed page; a non-null value ends the paging loop in
     * getBulkData.
     */
    override val errorFlow = MutableStateFlow<String?>(null)
    /**
     * Guards refreshAllData through compareAndSet, so only one refresh body runs at a time. It
     * stays true through the viewable-id check and any reset that check triggers.
     */
    private val refreshing = AtomicBoolean(false)
    override val isRunning: Boolean
        get() = bulkDataLoading || refreshing.get()

    // True when any of these ids is not contained in [all].
    private fun List<Number>.hasIdsMissingFrom(all: List<Long>) =
        any { id -> !all.contains(id.toLong()) }


    /**
     * Clearing the last page time makes getPagedBulkData fetch from DateDefaults.EPOCH with
     * isRefresh false. The bulk load is joined before the other fetches start, and each sync time
     * is cleared just before its launch so that fetch is sent null. If that fetch does not
     * succeed, its sync time stays null.
     */
    override suspend fun resetData() {
        syncPrefs.setLastPageTime(null)
        getBulkData().join()
        syncPrefs.setNotificationsSyncTime(null)
        scope.launch { syncPagedData() }
        syncPrefs.setLocationsSyncTime(null)
        scope.launch { syncStaticData() }
    }

    /**
     * Requests pages until nextPageId is null or errorFlow holds a message, then records the
     * awaited last sync timestamp of the inventory store either way. Only a run that ends with no
     * cursor and no error publishes its metrics, stores the page time and resets the cursor.
     */
    override fun getBulkData() = scope.launch {
        if (bulkDataLoading) return@launch
        bulkDataLoading = true
        // Cleared here so that an error left by an earlier run does not stop this run's loop
        // before its first page.
        errorFlow.value = null
        val trace: TraceProvider.Trace = traceProvider.createTrace()
        trace.start()
        getPagedBulkData()
        while (nextPageId != null && errorFlow.value == null) {
            getPagedBulkData()
        }
        // lastSyncTimestamp gives a deferred value, which is awaited before it is passed to
        // recordDuration.
        val inventoryItemInstances = inventoryRepo.lastSyncTimestamp()
        syncTimer.recordDuration(inventoryItemInstances.await())
        if (nextPageId == null && errorFlow.value == null) {
            trace.apply {
                putMetric("division_count", divisionCount)
                putMetric("people_count", peopleCount)
                putMetric("place_count", placeCount)
                putMetric("category_count", categoryCount)
                putMetric("manufacturer_count", manufacturerCount)
                putMetric("inventoryItem_count", inventoryItemCount)
                putMetric("inventoryItemInstance_count", inventoryItemInstanceCount)
                putMetric("role_count", roleCount)
                putMetric("kit_count", kitCount)
                putMetric("rentalRateSheet_Count", rentalRateSheetCount)
                divisionCount = 0
                peopleCount = 0
                placeCount = 0
                categoryCount = 0
                manufacturerCount = 0
                inventoryItemCount = 0
                inventoryItemInstanceCount = 0
                roleCount = 0
                kitCount = 0
                rentalRateSheetCount = 0
                stop()
            }
            // The stored time is one hour before now. For example, a run ending at 14:30 stores
            // 13:30, so the next incremental fetch is sent 13:30 and covers the last hour of this
            // run as well.
            val calendar = clock.now().let { ResponseMapper.toCalendar(it) }
            calendar.add(Calendar.HOUR, -1)
            val time = calendar.time
            syncPrefs.setLastPageTime(time)
            nextPageId = null
            nextPageToken = null
            bulkDataLoading = false
            // Set to true once a clean run completes; this is the only place the class writes
            // loadingFlow.
            loadingFlow.value = true
        }
    }

    /**
     * Static lists, notifications and locations are launched without waiting. The bulk load is
     * joined, so getViewableIds compares against the people, places and items this run stored.
     */
    override fun refreshAllData() = scope.launch {
        // Permissions are loaded before getViewableIds, which uses them to decide whether to
        // filter, and also by a caller that a running refresh turns away (a user signed in while
        // the signed-out user's refresh runs).
        getUserPermissions()
        if (!refreshing.compareAndSet(false, true))
            return@launch
        // Dropping the page id makes the bulk run start from the first page; errorFlow is cleared
        // here as getBulkData also does.
        nextPageId = null
        errorFlow.value = null
        scope.launch { syncSecondaryData() }
        scope.launch { syncPagedData() }
        scope.launch { syncStaticData() }
        // If a bulk run is already in progress, the job started here returns at once, so this join
        // does not wait for the earlier run.
        getBulkData().join()
        getViewableIds()
        refreshing.set(false)
    }

    /**
     * The reload starts whatever the update returned, and the returned job does not wait for it.
     */
    override fun postBulkUpdate(request: BulkUpdateRequest) = scope.launch {
        bulkUpdateApi.onResponse(request)
        getBulkData()
    }

    /**
     * Returns the update result as a deferred value. The bulk reload starts only on Result.Success
     * and is not awaited.
     */
    override fun applyToSimilarModels(request: BulkUpdateRequest) = scope.async {
        bulkUpdateApi.onResponse(request).also { if (it is Result.Success) getBulkData() }
    }

    /**
     * Fetches and stores one page. Error and Failure results both stop the run by clearing
     * bulkDataLoading, clear the last page time so the next run downloads from the epoch, and
     * publish the message to errorFlow.
     */
    internal suspend fun getPagedBulkData() {
        val response = when {
            // With a frequency of 3, three real fetches take the countdown from 3 to 2, 2 to 1 and
            // 1 to 0. The fourth call returns this error with code -2 and restarts the countdown
            // at 3.
            retryCount?.equals(0) == true -> {
                retryCount = settings.simulateApiErrorsFrequency
                Result.Error(errorMessage = resources.getString(R.string.unable_to_retrieve_inventory_data), errorCode = -2)
            }
            else -> {
                // A stored time marks the request as a refresh; with none stored, the epoch is
                // sent and isRefresh is false.
                val lastPageTime = syncPrefs.getLastPageTime() ?: DateDefaults.EPOCH
                val isRefresh = lastPageTime != DateDefaults.EPOCH
                // When retryCount is null, the elvis takes the setting instead, so a countdown
                // begins once the setting is non-null.
                retryCount = retryCount?.minus(1) ?: settings.simulateApiErrorsFrequency
                pagedInventoryFetcher.fetch(lastPageTime, isRefresh, true, nextPageId, nextPageToken)
            }
        }
        when (response) {
            is Result.Success ->  {
                response.data.apply {
                    // Stores the page and advances the cursor; errorFlow is cleared only after
                    // parsing returns.
                    parseBulkData(this)
                }
                errorFlow.value = null
            }
            is Result.Error -> {
                bulkDataLoading = false
                syncPrefs.setLastPageTime(null)
                errorFlow.value = response.errorMessage
            }
            is Result.Failure -> {
                bulkDataLoading = false
                syncPrefs.setLastPageTime(null)
                errorFlow.value = response.errorMessage
            }
        }
    }

    /**
     * Any non-success result becomes null, which getViewableIds treats as the end of paging, so
     * ids from pages already read are kept.
     */
    internal suspend fun getPagedViewableIdData(token: String?): ViewableIdsResponse? {
        return when (val response = pagedInventoryFetcher.fetchViewableIds(token)) {
            is Result.Success -> response.data
            else -> null
        }
    }

    /**
     * On a non-success result, the previous role name and permission types stay in userSession.
     */
    private suspend fun getUserPermissions() {
        when (val response = permissionsFetcher.getUserPermissions()) {
            is Result.Success -> {
                response.data.roleName.let {
                    userSession.roleName = it
                }
                userSession.updatePermissionTypes(response.data.permissions)
            }
            else -> {}
        }
    }

    /**
     * Users who can edit inventory or tools skip this check. For other users, the viewable ids of
     * people, places and items are gathered across pages by following nextPageToken, then each
     * list is compared with the local ids in its own async task.
     */
    internal suspend fun getViewableIds() {
        if (userSession.canEditInventory() || userSession.canEditTools()) return
        val peopleIds = mutableListOf<Long>()
        val placeIds = mutableListOf<Long>()
        val inventoryItemIds = mutableListOf<Long>()
        var peoplePlacesIds: ViewableIdsResponse? = getPagedViewableIdData(null)
        while(peoplePlacesIds != null) {
            peoplePlacesIds.people?.let { peopleIds.addAll(it) }
            peoplePlacesIds.places?.let { placeIds.addAll(it) }
            peoplePlacesIds.items?.let { inventoryItemIds.addAll(it) }
            peoplePlacesIds = if (peoplePlacesIds.nextPageToken != null) {
                getPagedViewableIdData(peoplePlacesIds.nextPageToken)
            } else {
                null
            }
        }
        // If any list holds an id missing locally, resetData runs a full reload. For example,
        // viewable people 5 and 7 with only 5 stored gives true. Three empty lists give false, and
        // nothing is reloaded.
        listOf(
            scope.async{ syncPeople(peopleIds) },
            scope.async{ syncPlaces(placeIds)},
            scope.async{ syncItems(inventoryItemIds)}
        ).awaitAll().any { responseTrue -> responseTrue }
            .also {
            if (it) {
                resetData()
            }
        }
    }




    /**
     * Stores one page. In most sections, entries whose deleted flag is not true are counted and
     * upserted, the rest go to deleteByIds, and a null section is skipped. The cursor fields are
     * written last, so a page that throws part way leaves the cursor where it was.
     */
    internal suspend fun parseBulkData(response: PagedInventoryBulkResponse) {
            response.divisions?.let { response ->
                //DIVISIONS
                response.filter { it.deleted != true }.let {
                    divisionCount += it.size
                    divisionSync.upsert(it.toDivisionEntities())
                    // deleteByIds runs whether or not any entry in the section is marked deleted.
                    divisionSync.deleteByIds(response.filter { it.deleted == true }.toDivisionEntities())
                }
            }

            // Roles have no deleted filter: every role in the page is counted and upserted.
            response.roles?.let { roleDataResponses ->
                //Roles
                roleCount += roleDataResponses.size
                roleSync.upsert(roleDataResponses.toRoleEntityList())
            }

            response.people?.let { response ->
                //People
                response.filter { it.isDeleted != true}.let {
                    peopleCount += it.size
                    personSync.upsert(it.toPersonList())
                    personSync.deleteByIds(response.filter { it.isDeleted == true }.toPersonList())
                }
            }

            response.places?.let { response ->
                //Places
                response.filter { it.deleted != true }.let {
                    placeCount += it.size
                    placeSync.upsert(it.toPlaceEntities())
                    placeSync.deleteByIds(response.filter { it.deleted == true }.toPlaceEntities())
                }
            }

            response.categories?.let { response ->
                //Categories
                response.filter { it.deleted != true }.let {
                    categoryCount += it.size
                    categorySync.upsert(it.toCategoryList())
                    categorySync.deleteByIds(response.filter { it.deleted == true }.toCategoryList())
                }
            }

            response.manufacturers?.let { response ->
                //Manufacturers
                response.filter { it.deleted != true }.let {
                    manufacturerCount += it.size
                    // Manufacturers follow the same split, with both lists converted by w4_2.x.
                    manufacturerSync.upsert(w4_2.x(it))
                    manufacturerSync.deleteByIds(w4_2.x(response.filter { it.deleted == true }))
                }
            }

            // Kits and rate sheets have a non-null deleted flag, so the split is a plain true or
            // false test.
            response.kits?.let { kitBulkDataResponses ->
                kitBulkDataResponses.filter { it.deleted }.let { kitsToDeleteBulkData ->
                    kitBulkDataResponses.filter { !it.deleted }.let {
                        kitCount += it.size
                        kitSync.upsert(it.toKitEntities())
                        kitSync.deleteByIds(kitsToDeleteBulkData.toKitEntities())
                    }
            }
        }
            response.rentalRateSheets?.let { rentalRateSheetDataResponses ->
                rentalRateSheetDataResponses.filter { it.deleted }.let { rentalRateSheetDataResponseToDelete ->
                    rentalRateSheetDataResponses.filter { !it.deleted }.let {
                        rentalRateSheetCount += it.size
                        rentalRateSync.upsert(it.toRateSheetItems())
                        rentalRateSync.deleteByIds(rentalRateSheetDataResponseToDelete.toRateSheetItems())
                    }
            }
        }

        // A page with no item instances gives an empty list, and that list is passed to every item
        // conversion below.
        val itemInstances = response.itemInstances.orEmpty()

            response.inventoryItems?.let { response ->
                //Inventory Items
                response.filter { it.deleted == true }.let { itemsToDelete ->
                    response.filter { it.deleted != true }.let { itemsToUpsert ->
                        inventoryItemCount += itemsToUpsert.size
                        inventoryRepo.upsertItems(itemsToUpsert.toInventoryItemList(itemInstances))
                        // Only tick instances are indexed by id. An upserted item whose
                        // itemInstanceId matches one of them yields an InventoryItemEntity keyed
                        // by Mpbid of productId and serialNumberId. The item is dropped if
                        // productId, serialNumberId or serialNumber is null.
                        itemInstances.filter { it.isTick }.associateBy { it.id }.let { itBEyId ->
                          val iiMap =  itemsToUpsert.filter { it.itemInstanceId != null }.mapNotNull { item ->
                                itBEyId[item.itemInstanceId]?.let { itemBulkData -> item to itemBulkData }
                            }
                            val iiToStore = iiMap.mapNotNull { (item, itemBulkData) ->
                                        val model = item.productId ?: return@mapNotNull null
                                        val serial = itemBulkData.serialNumberId ?: return@mapNotNull null
                                        val serialText = item.serialNumber ?: return@mapNotNull null
                                        InventoryItemEntity(
                                            item.id,
                                            Mpbid(model, serial),
                                            model,
                                            serial,
                                            serialText,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null
                                        )
                                    }
                                inventoryItemSync.upsert(iiToStore)
                        }
                    }
                    // Deleted inventory items are converted with the same instances and passed to
                    // alertSync.deleteByIds; inventoryRepo receives only upserts here.
                    alertSync.deleteByIds(itemsToDelete.toInventoryItemList(itemInstances))
                }
            }

            // Every instance in the page is counted and upserted, and none are deleted here.
            // noConnection, isMapped and dualKey are written as false for each one.
            response.itemInstances?.let { response ->
                //Item Instances
                response.let { itemsToUpsert ->
                    inventoryItemInstanceCount += itemsToUpsert.size
                    itemInstanceSync.upsert(itemsToUpsert.map {
                        InventoryItemInstance(
                            id = it.id,
                            isBluetoothCapable = it.isBluetoothCapable,
                            productId = it.productId,
                            serialNumber = it.serialNumber,
                            serialNumberId = it.serialNumberId,
                            instanceServiceAlert = it.instanceServiceAlert,
                            instanceCoinCellAlert = it.instanceCoinCellAlert,
                            shouldLock = it.shouldLock,
                            shouldUnlock = it.shouldUnlock,
                            isLocked = it.isLocked,
                            noConnection = false,
                            isMapped = false,
                            dualKey = false,
                            isTick = it.isTick
                        )
                    })
                }
            }
        nextPageId = response.nextPageId
        nextPageToken = response.nextPageToken
    }

    /**
     * Upserts each static list the response contains; nothing is deleted, and a list that is
     * absent leaves its store unchanged.
     */
    internal suspend fun parseStaticData(response: StaticBulkResponse) {
        response.statuses?.let {
            //ItemStatuses
            statusSync.upsert(ItemStatusConversion.toItemStatusList(it))
        }

        response.placeTypes?.let {
            //Place Types
            placeTypeSync.upsert(it.map { placeType -> PlaceTypeEntity(placeType.id, placeType.name) })
        }

        response.alertFrequencies?.let {
            //Alert Frequencies
            alertFrequencySync.upsert(it.map { frequency -> AlertFrequency(frequency.id, frequency.name) })
        }

    }

    /**
     * Upserts every location and then stores now as the locations sync time, with no one-hour
     * offset, unlike the bulk page time.
     */
    internal suspend fun parseLocations(bulkResponse: List<TlsBulkResponse>) {
        tlsSync.upsert(bulkResponse.map {
            TlsEntity(
                it.id,
                it.createdDate,
                it.latitude,
                it.longitude,
                it.accuracy,
                it.isActive,
                it.status,
                it.statusDate,
                it.isConnected,
                it.updatedDate,
                it.updatedLatitude,
                it.updatedLongitude,
                it.creatorId,
                it.deletedDate
            )
        })
        syncPrefs.setLocationsSyncTime(clock.now())
    }

    /**
     * The notifications sync time is set to now whether or not the response carried a list.
     * Deleted notifications go to deleteByIds, and both lists are converted by w4_2.u.
     */
    internal suspend fun parseNotifications(response: NotificationsBulkResponse) {
        response.notifications?.let {
            notificationSync.upsert(w4_2.u(it.filter { it.deleted != true }))
            notificationSync.deleteByIds(w4_2.u(it.filter { it.deleted == true }))
            syncPrefs.setNotificationsSyncTime(clock.now())
        } ?: run { syncPrefs.setNotificationsSyncTime(clock.now()) }
    }

    /** The item statuses, place types and alert frequencies. */
    private suspend fun syncSecondaryData() {
        (pagedInventoryFetcher.fetchStaticData() as? Result.Success)?.let { parseStaticData(it.data) }
    }

    /** The notifications that changed since the last notifications sync. */
    private suspend fun syncPagedData() {
        (pagedInventoryFetcher.fetchNotifications(syncPrefs.getNotificationsSyncTime()) as? Result.Success)?.let { parseNotifications(it.data) }
    }

    /** The trackers' locations that changed since the last locations sync. */
    private suspend fun syncStaticData() {
        (pagedInventoryFetcher.fetchLocations(syncPrefs.getLocationsSyncTime()) as? Result.Success)?.let { parseLocations(it.data) }
    }

    // Each is true when the user sees an id that the app doesn't hold.
    private suspend fun syncPeople(ids: List<Long>) = ids.hasIdsMissingFrom(personSync.getAllIds())

    /**
     * Place ids are checked against placeSync.getAllIds in the same way as people.
     */
    private suspend fun syncPlaces(ids: List<Long>) = ids.hasIdsMissingFrom(placeSync.getAllIds())

    /**
     * Item ids come from loadAllItems, with each itemId turned into a Long, because
     * hasIdsMissingFrom compares Long values.
     */
    private suspend fun syncItems(ids: List<Long>) = ids.hasIdsMissingFrom(inventoryRepo.loadAllItems().map { it.itemId.toLong() })
}
