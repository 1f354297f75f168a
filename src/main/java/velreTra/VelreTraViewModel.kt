/*
 * Loads the groups of items for an add or edit flow from VelreTraParams, lets the screen change
 * groups and single items by key, and saves every item as an inventory request. Claimed tools are
 * grouped by model number, each RalvaLiaDescription entry gets its own group, and a single blank
 * group is used when both input lists are empty. Every GroupKey and ItemKey number comes from the
 * shared nextKeyId counter, so keys rise in the order they were made. A picker result reaches its
 * group or item through pendingKey, which setPendingKey fills and onBarcodeResult empties. Saving
 * first checks serial numbers, then runs runSave as one job; on failure only the items that did
 * not save are kept on screen.
 */
package velreTra

import android.util.Log
import androidx.annotation.VisibleForTesting
import claims.ClaimOwnershipPreferences
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import alertdialog.DialogButton
import alertdialog.DialogState
import app.divisions.data.DivisionRepository
import photos.component.ImageHandler
import onekey.inventory.dao.InventoryItemDao
import execution.Execution
import jobs.jobDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import logging.Logger
import app.manufacturer.ManufacturerRepository
import mvi.MviViewModel
import onekey.addflow.velreTra.EvtaNex
import onekey.addflow.velreTra.VelreTraParams
import onekey.addflow.velreTra.ClaimedToolInfo
import onekey.addflow.velreTra.RalvaLiaDescription
import onekey.data.Status
import onekey.inventory.data.InventoryItemRequest
import person.model.PersonRepository
import app.places.local.PlacesRepository
import settings.AppSettingsStore
import tasks.task
import text.parseToolId
import time.DateProvider
import users.UserRepositoryType
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class VelreTraViewModel(
    appSettingsStore: AppSettingsStore,
    addParams: VelreTraParams,
    internal val navigation: EvtaNex,
    resourceProvider: ResourceProvider,
    dateProvider: DateProvider,
    inventoryItemDao: InventoryItemDao,
    manufacturerRepository: ManufacturerRepository,
    briveVexPreferences: ClaimOwnershipPreferences,
    featureFlagsRepository: DivisionRepository,
    personRepository: PersonRepository,
    userRepository: UserRepositoryType,
    placesRepository: PlacesRepository,
    analyticsTracker: ImageHandler
) : MviViewModel<VelreTraViewModel.State>(appSettingsStore, VelreTraViewModel.State()) {
    private var isSaved = false // Set once the params have been loaded into state
    private val addParams = addParams
    internal val resourceProvider = resourceProvider
    private val claimRepository = dateProvider
    /**
     * Used both to look up the inventory item behind each claim and to count existing entries for
     * a serial number before saving.
     */
    internal val inventoryRepository = inventoryItemDao
    internal val manufacturerRepository = manufacturerRepository
    private val preferences = briveVexPreferences
    internal val featureFlags = featureFlagsRepository
    internal val resultsHandler = personRepository
    private val userRepository = userRepository
    internal val sessionStore = placesRepository
    internal val analyticsTracker = analyticsTracker

    /**
     * A private, self-incrementing key generator.
     * This is safe for creating unique VIEW IDENTITIES for the UI.
     * We will not expose this value to the backend.
     */
    internal val nextKeyId = AtomicInteger(0)
    private val logger = Logger("VelreTraViewModel")

    /** Key identifying an item group. */
    data class GroupKey(val value: Int) : NavigationKey, Serializable, Comparable<GroupKey> {
        // Orders by the counter number alone; because each group key is drawn from nextKeyId, a
        // larger value means the group was made later.
        override fun compareTo(other: GroupKey) = value.compareTo(other.value)
    }

    /** Key for an inner ITEM — a (groupKey, value) pair. */
    data class ItemKey(val group: GroupKey, private val value: Int) : NavigationKey, Serializable, Comparable<ItemKey> {
        /**
         * Orders by the item's own number only, not by its group; within this class item numbers
         * come from the same counter as group numbers, so they do not repeat across groups.
         */
        override fun compareTo(other: ItemKey) = value.compareTo(other.value)

        companion object {
            /** The key of the item [id] in the group [groupKey], as the add of a blank item names them. */
            operator fun invoke(groupKey: GroupKey, id: Int) = ItemKey(group = groupKey, value = id)
        }
    }

    /**
     * Marker shared by GroupKey and ItemKey so that pendingKey can hold either kind of target.
     */
    interface NavigationKey

    /**
     * Starts with no groups and containsClaims true; updateStateForParams replaces every field
     * once the params are loaded.
     */
    @VisibleForTesting
    data class State(
        val screenName: String = "",
        val containsClaims: Boolean = true,
        val itemGroups: List<ItemGroup> = listOf(),
        val allowExit: Boolean = false,
        val popOnSave: Boolean = false
    )

    /* ------------------------- */
    /* 1) Subscriptions / Source */
    /* ------------------------- */

    override val sourceFlows: List<Flow<Unit>> = listOf(
        flow {
            /**
             * The check stops a later collection of this flow from rebuilding the groups from the
             * params and dropping the user's edits, since isSaved is set inside the state update
             * that stores the loaded groups.
             */
            if (!isSaved)
                updateStateForParams(addParams)
        }
    )

    @VisibleForTesting
    internal suspend fun buildClaims(claims: List<ClaimedToolInfo>): List<ItemGroup> {
        // Claims whose inventory item is not found are dropped here and never reach a group.
        val inventoryItemById = claims.mapNotNull { claimedToolInfo ->
            inventoryRepository.getItemById(claimedToolInfo.claim.inventoryItemId)?.let {
                claimedToolInfo to it
            }
        }
        // A missing model number becomes an empty string, so all claimed items without one end up
        // together in a single group.
        val modelNumberToInventoryItem = inventoryItemById.groupBy { (_, item) -> item.modelNumber.orEmpty() }
        return modelNumberToInventoryItem.mapNotNull { (modelNumber, value) ->
            val firstItem = value.first().second
            // The manufacturer is taken from the group's first item only; the group's other items
            // are assumed to share it.
            val manufacturer = manufacturerRepository.getById(firstItem.manufacturerId).await()
            if (manufacturer == null) {
                if (logger.isLoggable(Log.WARN, null)) {
                    logger.log(Log.WARN, null, "Could not get manufacturer for $firstItem", null)
                }
                // Returning null removes the whole model-number group from the result, including
                // every claim in it.
                null
            } else {
                // The group key is taken before its items' keys; for example, with a fresh
                // counter, a group of two claims gets group 1 and items 2 and 3, and the next
                // group starts at 4.
                val gKey = GroupKey(nextKeyId.incrementAndGet())
                val description = parseToolId(firstItem.customDescription ?: firstItem.description)
                val imageUrl = firstItem.imageUrl.orEmpty()
                val assignments = value.map { (info, item) ->
                    val itemKey = ItemKey(group = gKey, value = nextKeyId.incrementAndGet())
                    ItemAssignment(itemKey, info.claim, item.itemNumber.orEmpty(), item.notes.orEmpty(), item.serialNumber)
                }
                // A blank group is built first and then copied with the claimed-tool fields, so
                // every field not set here keeps the blank default.
                ItemGroup(
                    gKey, ItemType.OtherToolOrItem, assignments, null, LabeledValue(null, ""), "", "",
                    LabeledValue(null, ""), null, null, LabeledValue(null, ""), LabeledValue(null, ""),
                    LabeledValue(null, ""), LabeledValue(null, ""), Status.STATUS_AVAILABLE
                ).copy(
                    itemType = ItemType.ClaimedTool,
                    description = description,
                    manufacturer = LabeledValue(manufacturer.id, manufacturer.name),
                    modelNumber = modelNumber,
                    imageUrl = imageUrl
                )
            }
        }
    }

    @VisibleForTesting
    internal suspend fun buildMilwaukeeInfo(milwaukeeTools: List<RalvaLiaDescription>): List<ItemGroup> {
        // Each description becomes its own group holding exactly one empty item, with no claim and
        // no serial number; entries whose manufacturer is not found are logged and left out.
        return milwaukeeTools.mapNotNull { ralvaLiaDescription ->
            val manufacturer = manufacturerRepository.getById(ralvaLiaDescription.manufacturerId).await()
            if (manufacturer == null) {
                if (logger.isLoggable(Log.WARN, null)) {
                    logger.log(Log.WARN, null, "Could not get manufacturer for $ralvaLiaDescription", null)
                }
                null
            } else {
                // Group key first, then item key, so one description uses two counter values.
                val gKey = GroupKey(nextKeyId.incrementAndGet())
                val itemKey = ItemKey(group = gKey, value = nextKeyId.incrementAndGet())
                ItemGroup(
                    gKey, ItemType.OtherToolOrItem, listOf(ItemAssignment(itemKey, null, "", "", null)), null,
                    LabeledValue(null, ""), "", "", LabeledValue(null, ""), null, null, LabeledValue(null, ""),
                    LabeledValue(null, ""), LabeledValue(null, ""), LabeledValue(null, ""), Status.STATUS_AVAILABLE
                ).copy(
                    itemType = ItemType.NonOneKeyRalvaLia,
                    description = ralvaLiaDescription.itemDescription,
                    manufacturer = LabeledValue(manufacturer.id, manufacturer.name),
                    modelNumber = ralvaLiaDescription.modelNumber,
                    imageUrl = ralvaLiaDescription.imageUrl
                )
            }
        }
    }

    internal suspend fun updateStateForParams(params: VelreTraParams) {
        if (logger.isLoggable(Log.INFO, null)) {
            logger.log(Log.INFO, null, "Loading Groups for Params: $params", null)
        }

        // Claim groups are added before description groups, and both builders draw keys from the
        // same counter.
        val itemGroups = buildList<ItemGroup> {
            addAll(buildClaims(params.claimedTools))
            addAll(buildMilwaukeeInfo(params.milwaukeeTools))

            // The blank group is added only when both input lists are empty; if the lists hold
            // entries but all of them are dropped, the result can still be empty.
            if (params.claimedTools.isEmpty() && params.milwaukeeTools.isEmpty()) {
                val gKey = GroupKey(nextKeyId.incrementAndGet())
                val itemKey = ItemKey(group = gKey, value = nextKeyId.incrementAndGet())
                add(
                    ItemGroup(
                        gKey, ItemType.OtherToolOrItem, listOf(ItemAssignment(itemKey, null, "", "", null)), null,
                        LabeledValue(null, ""), "", "", LabeledValue(null, ""), null, null, LabeledValue(null, ""),
                        LabeledValue(null, ""), LabeledValue(null, ""), LabeledValue(null, ""), Status.STATUS_AVAILABLE
                    )
                )
            }

            // Sorts by key number, which is the order in which the groups were created.
            sortBy { it.key.value }
        }

        if (logger.isLoggable(Log.INFO, null)) {
            logger.log(Log.INFO, null, "Loaded groups: $itemGroups", null)
        }
        // Counts items rather than groups; for example, groups holding 3 and 1 items give 4, which
        // is passed both as the plural quantity and as the format argument of the title.
        val itemCount = itemGroups.fold(0) { sum, group -> sum + group.assignments.size }
        updateState {
            // Set inside the same update that stores the groups, so the source flow sees the load
            // as done only once the groups are actually in state.
            isSaved = true
            copy(
                screenName = resourceProvider.getQuantityString(R.plurals.add_edit_items_count, itemCount, itemCount),
                containsClaims = params.claimedTools.isNotEmpty(),
                itemGroups = itemGroups,
                allowExit = params.allowExit,
                popOnSave = params.popOnSave
            )
        }
    }

    /* ------------------- */
    /* 2) Reduce (State)   */
    /* ------------------- */

    /** Update the entire ItemGroup identified by [key] using [reducer]. */
    fun updateItemGroup(key: GroupKey, reducer: suspend (ItemGroup) -> ItemGroup) {
        // Works on a copy of the list so the previous state's list is never changed; the key must
        // be present, because indexOfFirst returns -1 when it is not and the list access then
        // throws.
        updateState { val state = this
            val index = state.itemGroups.indexOfFirst { group -> group.key == key }
            val groups = state.itemGroups.toMutableList()
            groups[index] = reducer(groups[index])
            state.copy(itemGroups = groups)
        }
    }

    /** Update the ItemAssignment inside a group identified by [key.group] using [reducer]. */
    fun updateItemAssignment(key: ItemKey, reducer: suspend (ItemAssignment, ItemGroup, ItemType) -> ItemAssignment) {
        // Runs inside updateItemGroup's reducer, so the item and its group change in a single
        // state update; the item key must exist in the group named by key.group.
        updateItemGroup(key.group) { group ->
            val index = group.assignments.indexOfFirst { item -> item.key == key }
            val assignments = group.assignments.toMutableList()
            // The reducer also gets the enclosing group and its item type, so one item's change
            // can depend on group-level fields.
            assignments[index] = reducer(assignments[index], group, group.itemType)
            group.copy(assignments = assignments)
        }
    }

    /**
     * Records which group or item the next picker or scanner result should go to, replacing any
     * earlier key.
     */
    private fun NavIntent(key: NavigationKey?) {
        val oldKey = pendingKey.getAndSet(key)
        // A key still present means the earlier result never arrived; it is overwritten and only a
        // warning is logged.
        if (oldKey != null) {
            if (logger.isLoggable(Log.WARN, null)) {
                logger.log(Log.WARN, null, "Key not removed before next navigation: $key", null)
            }
        }
    }

    /* --------------------- */
    /* 3) Side Effects (Intent) */
    /* --------------------- */

    internal val pendingKey = AtomicReference<NavigationKey?>()

    /**
     * Held through jobDelegate; startSaveJob reads it so that a second save tap does not start a
     * save while one is already running.
     */
    private var saveJob: Job? by jobDelegate()

    fun startSaveJob() {
        val job = saveJob
        // A new save starts only when there has been no save yet or the last one is no longer
        // active.
        if (job == null || !job.isActive) {
            val saveTask = task { runSave() }
            // Progress is attached to the task before it is executed, so it covers the whole run
            // of runSave.
            showProgress(saveTask, resourceProvider.getString(R.string.kit_saving_items))
            saveJob = execute(saveTask)
        }
    }

    private fun getAssignedTo(key: GroupKey): LabeledValue<Long?> {
        val itemGroups = state.value.itemGroups
        // The key must belong to a current group; otherwise indexOfFirst gives -1 and the list
        // access throws.
        return itemGroups[itemGroups.indexOfFirst { item -> item.key == key }].assignedTo
    }

    internal fun onBarcodeResult(barcode: String?) {
        // Taking the key and clearing it in one step means each result is applied at most once; a
        // result arriving with no pending key is ignored.
        pendingKey.getAndSet(null)?.let { key ->
            (key as? ItemKey)?.let { itemKey ->
                updateItemAssignment(itemKey) { item, _, _ -> item.copy(serialNumber = barcode) }
            }
        }
    }

    /**
     * A plain dialog with a single OK button that closes it.
     */
    private fun showMessage(title: String, body: String) {
        effect(
            DialogState(
                title = title,
                body = body,
                buttons = listOf(DialogButton(resourceProvider.getString(R.string.item_detail_ok))),
                dismissOnClick = true
            )
        )
    }

    /* ------------------------------------ */
    /* 4) Concurrent save (all items)       */
    /* ------------------------------------ */

    internal suspend fun runSave() {
        // At most five saves run at the same time.
        val saveRow = Semaphore(5)

        // Prepare domain-request info for every assignment.
        val requests = buildInventoryRequests()

        // Items that could not be saved, each with its error message ([RunRequestsCoroutine]).
        val failures = RunRequestsCoroutine(requests, saveRow, this)()

        // An empty failure list means every request saved.
        if (failures.isEmpty()) {
            // The success dialog cannot be cancelled, so it is closed only through its OK button
            // and that button's action.
            effect(
                DialogState(
                    title = resourceProvider.getString(R.string.add_edit_items_saved_title),
                    body = resourceProvider.getString(R.string.add_edit_items_saved_message),
                    buttons = listOf(
                        DialogButton(
                            resourceProvider.getString(R.string.item_detail_ok),
                            onClick = ItemSaveFailedAction(this)
                        )
                    ),
                    cancelable = false,
                    dismissOnClick = true
                )
            )
        } else {
            // Keep only the items that failed to save.
            updateState { val state = this
                state.copy(
                    itemGroups = state.itemGroups.mapNotNull { group ->
                        val failedKeys = failures.map { it.first }
                        // Keeps only the items whose keys appear among the failures; for example,
                        // a group with items 2 and 3 where only 3 failed keeps item 3, and a group
                        // with no failed items is removed.
                        val remaining = group.assignments.filter { it.key in failedKeys }
                        if (remaining.isEmpty()) null else group.copy(assignments = remaining)
                    },
                    allowExit = true
                )
            }
            // Only the first failure's message is shown; a null message gives an empty body.
            showMessage(
                title = resourceProvider.getString(R.string.error),
                body = failures.first().second.orEmpty()
            )
        }
    }

    /** Saves the items, or asks for confirmation when a serial number repeats or is already in the inventory. */
    internal suspend fun checkForDuplicateSerialNumber(sns: List<String>) {
        // A serial number counts as already in the inventory when countByName returns a non-empty
        // result for it.
        val noneInInventory = sns.all { inventoryRepository.countByName(it).isEmpty() }
        // Comparing the list size with the size of its set finds repeats within the batch itself;
        // for example, A, B, A gives 3 against 2, so the confirmation dialog is shown instead of
        // saving.
        if (noneInInventory && sns.size == sns.toSet().size) {
            startSaveJob()
        } else {
            effect(
                DialogState(
                    title = resourceProvider.getString(R.string.duplicate_serial_title),
                    body = resourceProvider.getString(R.string.duplicate_serial_message),
                    buttons = listOf(
                        DialogButton(resourceProvider.getString(R.string.item_detail_cancel)),
                        DialogButton(
                            resourceProvider.getString(R.string.item_detail_yes),
                            onClick = DuplicateSerialAddAction(this)
                        )
                    ),
                    dismissOnClick = true
                )
            )
        }
    }

    /**
     * Builds one request per item, group by group in list order, so the result lines up with what
     * the screen shows.
     */
    fun buildInventoryRequests(): ArrayList<Triple<ItemKey, Int?, InventoryItemRequest>> {
        return ArrayList<Triple<ItemKey, Int?, InventoryItemRequest>>().also { from ->
            state.value.itemGroups.forEach { group ->
                group.assignments.forEach { item ->
                    val purchaseInfo = group.purchaseInfo
                    // Each entry pairs the item's key with its claimed inventory item id, which is
                    // null when the item has no claim, and with the request built from both group
                    // and item fields.
                    from.add(
                        Triple(
                            item.key,
                            item.claim?.inventoryItemId,
                            InventoryItemRequest(
                                group.manufacturer.value,
                                group.category.value,
                                group.division.value,
                                group.department.value,
                                group.place.value,
                                group.modelNumber,
                                group.imageUrl,
                                item.serialNumber,
                                group.description,
                                item.itemNumber,
                                item.notes,
                                purchaseInfo?.location,
                                purchaseInfo?.orderInfoUrl,
                                purchaseInfo?.itemizationUrl,
                                purchaseInfo?.purchaseValue,
                                group.status.value,
                                resourceProvider.getString(statusToStatusName(group.status)),
                                purchaseInfo?.purchaseDate,
                                group.dueDate,
                                group.itemType == ItemType.ClaimedTool,
                                item.barcode,
                                null,
                                group.assignedTo.value,
                                false,
                                null
                            )
                        )
                    )
                }
            }
        }
    }

    // What AddEditItemsScreen, the screen's callbacks and SaveCoroutine call, beside the members above.

    /** [updateItemGroup], by the name that the screen's results call. */
    fun setGroupStateFor(key: GroupKey, transform: suspend (ItemGroup) -> ItemGroup) = updateItemGroup(key, transform)

    /** [updateItemAssignment], by the name that the screen's results call. */
    fun setItemStateFor(key: ItemKey, transform: suspend (ItemAssignment, ItemGroup, ItemType) -> ItemAssignment) =
        updateItemAssignment(key, transform)

    /** [NavIntent], by the name that the screen's callbacks call: the key that the next result goes to. */
    fun setPendingKey(pendingKey: NavigationKey?) = NavIntent(pendingKey)

    /** A group's manufacturer row: the manufacturer picker, for that group ([ManufacturerClickFunction]). */
    fun onManufacturerClicked(key: GroupKey) = ManufacturerClickFunction(this).invoke(key)

    /** A group's category row: the category picker, for that group ([CategoryClickFunction]). */
    fun onCategoryClicked(key: GroupKey) = CategoryClickFunction(this).invoke(key)

    /** A group's place row: the place picker, for that group ([PlaceClickFunction]). */
    fun onPlaceClicked(key: GroupKey) = PlaceClickFunction(this).invoke(key)

    /** A group's person row: the person picker, for that group ([PersonClickFunction]). */
    fun onPersonClicked(key: GroupKey) = PersonClickFunction(this).invoke(key)

    /** A group's purchase information row: its screen, for that group ([PurchaseInfoClickFunction]). */
    fun onPurchaseInfoClicked(key: GroupKey) = PurchaseInfoClickFunction(this).invoke(key)

    /** A group's service date row: the date picker, for that group ([ServiceDateClickFunction]). */
    fun onServiceDateClicked(key: GroupKey) = ServiceDateClickFunction(this).invoke(key)

    /** The serial number typed for an item. */
    fun editSerialNumber(key: ItemKey, serialNumber: String) =
        updateItemAssignment(key) { item, _, _ -> item.copy(serialNumber = serialNumber) }

    /** Save: each item's request is checked, then their serial numbers ([SaveFunction]). */
    fun onSaveClicked() = SaveFunction(this).invoke()

    /** A dialog with [title], [message] and OK, by the name that the save's check calls. */
    fun showDialog(title: String, message: String) = showMessage(title, message)

    /** The progress shown with [message] while [state]'s work runs, by the name that the save calls. */
    @JvmName("attachProgressWithMessage")
    fun <T : Any> attachProgress(state: Execution.Builder<T>, message: String?) = showProgress(state, message)
}
