/*
 * Drives a screen that lists a place's inventory and lets the user pick items, or whole kits, for
 * a transfer. Each filter update from the shared store passes through pagedSummaries, which
 * refreshes the search text, count, empty state and filter badge before FilterOptionsLambda builds
 * the rows. The selection lives in itemsSelected. itemIdsByGroup is rebuilt from it through the
 * allItemIdsForGroups lookup, and selection changes generally end by posting the selection size
 * and refreshing the cart count and button text. Kit rows open a bottom sheet whose picked index
 * either toggles the whole kit, opens the kit's list, or detaches and toggles the item.
 * Navigation, dialogs and progress go out as view effects, while screen fields are delegated
 * properties of the inner view-state class.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import alertdialog.DialogButton
import alertdialog.DialogState
import analytics.FirebaseEvents
import analytics.FirebaseLogger
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.mymilwaukee.R as AppResources
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dialogtext.DialogMessage
import dialogtext.DialogTitle
import factory.ViewModelFactoryBase
import app.featureflags.FeatureFlagSource
import app.filters.FilterOptionsStore
import onekey.inventory.dao.InventoryItemDao
import app.inventory.dao.SortedGroupedItemQuery
import kitlabels.formatKitLabel
import kits.KitRepository
import effects.LoadState
import location.LocationSettings
import mappers.toInventoryItem
import mappers.toItemDetail
import onekey.repos.mobilebulk.MobileBulk
import onekey.base.ui.dialog.dialogconfig.SelectOption
import onekey.data.GroupingType
import onekey.data.InventoryFilterOptions
import onekey.data.filterCount
import onekey.data.isFiltering
import onekey.inventory.data.InventoryItemGroupSummary
import places.KitAction
import app.places.local.PlacesInventoryItems
import app.core.Result
import rolepermissions.RolePermissions
import scopes.CoroutineScope2
import setutils.toggle
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import singleselect.singleSelectConfig
import status.ApiStatus
import transfer.signoff.model.TransferSignOffRepo
import app.viewmodel.ActivityAwareViewModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class TransferInventoryItemsListViewModel(
    coroutineScope: CoroutineScope2,
    private val inventoryItems: InventoryItemDao,
    internal val mobileBulkRepo: MobileBulk,
    private val transferSignOffRepo: TransferSignOffRepo,
    private val featureToggleWeb: FeatureFlagSource,
    private val apiStatus: ApiStatus,
    private val permissions: LocationSettings,
    private val navigation: TransferInventoryItemsListNavigation,
    private val filterOptions: FilterOptionsStore,
    private val placesInventoryItems: PlacesInventoryItems,
    private val accountPermissions: RolePermissions,
    private val resourceProvider: ResourceProvider,
    internal val kits: KitRepository,
    private val firebase: FirebaseLogger,
    selectedPlaceId: Int
) : ActivityAwareViewModel<TransferInventoryItemsListViewState>(
    coroutineScope
) {

    /**
     * Factory source for this view model, built for one selected place id.
     */
    interface Source : ViewModelFactoryBase<TransferInventoryItemsListViewModel> {
        fun create(selectedPlaceId: Int): ViewModelProvider.Factory
    }

    override val viewState: TransferInventoryItemsListViewStateImpl = TransferInventoryItemsListViewStateImpl()

    /**
     * Item count for the current filters from getItemCount; setButtonText copies it into
     * viewState.totalItems.
     */
    internal var totalItems = 0

    /** The place's inventory, which the list pages and counts. */
    internal val inventoryItemsRepo: PlacesInventoryItems get() = placesInventoryItems

    /** The shared filters, the search text among them. */
    internal val filterOptionsRepo: FilterOptionsStore get() = filterOptions

    /**
     * Internal view of resourceProvider, alongside the two accessors above.
     */
    internal val resources: ResourceProvider get() = resourceProvider

    /**
     * Ids chosen for the transfer; the cart count is always set from its size.
     */
    var itemsSelected = mutableSetOf<Long>()
    /**
     * Selected ids per group id, rebuilt from itemsSelected by resetGroups; singleGroupSelected
     * also keys an item by its own id.
     */
    var itemIdsByGroup = ConcurrentHashMap<Long, Set<Long>>()
    /**
     * Ids found in pending transfers; with the pending check on, singleGroupSelected refuses to
     * select them.
     */
    var pendingItemIds = mutableSetOf<Long>()
    /**
     * Ids that the bulk action adds or removes and that setButtonText tests against the selection.
     */
    val displayedItemIds = mutableSetOf<Long>()
    val displayedItemIdsNotInAPendingTransfer = mutableSetOf<Long>()
    /**
     * Carries the selection size after selection changes.
     */
    internal val groupsSelectedEvent = MutableLiveEvent<Int>()
    /**
     * Every item id per group, read by getGroupForId to find an item's group.
     */
    internal var allItemIdsForGroups = ConcurrentHashMap<Long, Set<Long>>()
    /**
     * The filter options read when the view model is built; showNoInventoryMatchingFilterMessage
     * compares the current options against it.
     */
    internal val originalFilter = options
    /**
     * Set when the filter screen opens and cleared by updatePendingItems, so pending ids reload
     * once per filter visit.
     */
    var filterIsSelected = false
    /**
     * Read once at construction, so later changes to isSessionExpired don't reach this field.
     */
    val transferReworkEnabled = featureToggleWeb.isSessionExpired

    /**
     * flatMapLatest drops the flow built for an older filter once a newer one arrives, so only the
     * latest filters' rows are emitted. A null search term is mirrored into the box as an empty
     * string.
     */
    internal val pagedSummaries = filterOptions.observeInventoryFilterUpdates()
        .flatMapLatest { updatedOptions ->
            viewState.queryString = updatedOptions.searchTerm.orEmpty()
            // Launches its own coroutine, so the count may land after the rows' flow is built;
            // setFabText reads the store's current options, not updatedOptions.
            setInventoryItemCountAndEmptyState(updatedOptions)
            setFabText()
            FilterOptionsLambda(this, updatedOptions)()
        }

    /**
     * refreshInventory and updatePendingItems launch coroutines and may finish later.
     * checkForToolTracking suspends until the item count is read, so the maintenance check, group
     * rebuild and cart count run after it.
     */
    override suspend fun onResume() {
        super.onResume()
        // The flag is checked here and again inside updatePendingItems, which also needs
        // filterIsSelected.
        if (featureToggleWeb.isPendingTransferCheckEnabled()) updatePendingItems()
        refreshInventory()
        checkForToolTracking()
        checkForMaintenanceMode()
        resetGroups()
        updateCartCount()
    }

    /**
     * A one-item row (count 1) opens that item's detail. A larger group opens its item list with
     * the ids already selected in that group (empty if none) and the whole selection.
     */
    fun onGroupSummaryClicked(itemGroupSummary: InventoryItemGroupSummary) {
        itemGroupSummary.itemId.let { id ->
            if (itemGroupSummary.count == 1) {
                sendViewEffect(navigation.itemDetail(id.toInt()))
            } else {
                sendViewEffect(
                    navigation.transferInventoryItems(
                        itemGroupSummary,
                        itemIdsByGroup[id] ?: emptySet(),
                        itemsSelected
                    )
                )
            }
        }
    }

    fun onFilterClicked() {
        filterIsSelected = true
        sendViewEffect(navigation.inventoryListFilter)
    }

    /**
     * A non-empty selection needs a confirm dialog before leaving; an empty one pops at once.
     */
    internal fun onNavigateBack() {
        if (itemsSelected.isNotEmpty()) {
            confirmCancelTransfer()
        } else {
            cancelTransfer()
        }
    }

    fun onLocationPermissionChanged() = launch {
        checkForToolTracking()
    }

    fun onBarcodeScannerClicked() {
        firebase.logEvent(FirebaseEvents.Transfer.TransferItemsListFirebaseEvents.TRANSFER_EVENT_BARCODE_INTENT)
        sendViewEffect(navigation.scanBarcode)
    }

    /**
     * Ids already selected are skipped, so scanning the same item twice leaves the group map
     * alone. The posted value is the whole selection's size: 2 selected plus 3 new ids posts 5.
     */
    internal fun onBarcodeItemIdsSelected(itemIds: Set<Long>) {
        itemIds.forEach { itemId ->
            if (!itemsSelected.contains(itemId)) {
                itemsSelected.add(itemId)
                addToItemIdsByGroups(itemId)
            }
        }
        val numberOfGroups = itemsSelected.size
        groupsSelectedEvent.postValue(numberOfGroups)
        updateCartCount()
    }

    fun onSelectedItemIdsResult(ids: Set<Long>) {
        entriesItemsSelected(ids)
    }

    /**
     * Swaps in a fresh mutable copy of ids as the selection; unlike entriesItemsSelected it
     * doesn't rebuild itemIdsByGroup, the cart count or the button text.
     */
    fun onCartSelectedItemIdsResult(ids: Set<Long>) {
        itemsSelected = ids.toMutableSet()
    }

    /**
     * Resetting the store to default options emits through pagedSummaries. onFilterClicked then
     * sets filterIsSelected and opens the filter screen.
     */
    internal fun onClearFiltersClicked() {
        filterOptions.updateInventoryFilters(InventoryFilterOptions())
        viewState.queryString = ""
        onFilterClicked()
    }

    // Saved and kept at once, on the main thread where the box's listener calls it (as
    // OnQueryTextChangeLambda), so that keystrokes' saves land in their order and a view state posted before the
    // save lands can't put the old search back in the box.
    fun onQueryTextChange(term: String) {
        OnQueryTextChangeLambda(term, this)()
    }

    /**
     * useDeselectText is true when every displayed id is already selected. In that case only the
     * displayed ids are removed, and selected items outside the list stay; otherwise every
     * displayed id is added. Example: displayed {1,2,3}, selected {3,9} becomes {1,2,3,9}; a
     * second press leaves {9}.
     */
    fun onBulkActionClicked() = launch {
        viewState.useDeselectText.let { clearAll ->
            if (clearAll) {
                itemsSelected.removeAll(displayedItemIds)
                viewState.totalItems = totalItems
            } else {
                itemsSelected.addAll(displayedItemIds)
                viewState.totalItems = itemsSelected.size
            }
            // Each row's checkbox and its toggle (by itemIdsByGroup) follow the new selection.
            resetGroups()
            groupsSelectedEvent.postValue(itemsSelected.size)
            setButtonText()
            updateCartCount()
        }
    }

    fun onCartClicked() = launch {
        // An empty selection sets removeReplaceHistory for the cart navigation.
        val removeReplaceHistory = itemsSelected.isEmpty()
        sendViewEffect(
            navigation.transferCartItems(
                itemsSelected,
                removeReplaceHistory = removeReplaceHistory
            )
        )
    }

    internal fun transferInventoryItemGroupSelectorClicked(itemGroupSummary: InventoryItemGroupSummary) =
        launch { transferInventoryItemGroupSelectedCoroutine(itemGroupSummary) }

    /** Syncs first (RefreshInventoryLambda), so a made transfer's items leave the list. */
    internal fun refreshInventory() = launch {
        RefreshInventoryLambda(this@TransferInventoryItemsListViewModel)()
        // After the sync, the badge, button text, count and empty state are recomputed from the
        // store's current options.
        setFabText()
        setButtonText()
        setInventoryItemCountAndEmptyState(options)
    }

    /**
     * Runs only with the pending check on and after the filter screen was opened. The flag is
     * cleared first, so later resumes skip the fetch until the filters are visited again.
     * pendingItemIds is emptied before the fetch, so no item counts as pending while it runs.
     */
    fun updatePendingItems() {
        if (featureToggleWeb.isPendingTransferCheckEnabled() && filterIsSelected) {
            filterIsSelected = false
            pendingItemIds.clear()
            sendViewEffect(LoadState.TextMessage(null))

            launch {
                // Only after the fetch lands can the not-pending set be extended; the progress
                // message opened above is then hidden.
                pendingItemIds.addAll(transferSignOffRepo.getPendingItemIds())
                updateDisplayedItemIdsNotInAPendingTransfer()
                sendViewEffect(LoadState.ProgressMessageType.NONE)
            }
        }
    }

    /**
     * Zero rows with active filters gives the no-match state; zero rows without filters gives the
     * nothing-added state; any rows hide the empty state. Example: 0 rows with isFiltering() false
     * calls showNoInventoryAddedMessage.
     */
    internal fun checkEmptyState(summariesSize: Int) {
        if (options.isFiltering() && summariesSize == 0)
            showNoInventoryMatchingFilterMessage()
        else if (summariesSize == 0)
            showNoInventoryAddedMessage()
        else
            resetEmptyState()
    }

    /**
     * Each summary gets a header only where its group name differs from the previous row's.
     * Example: categories A, A, B give headers "A", null, "B".
     */
    internal fun addSummaryHeaders(summaries: List<InventoryItemGroupSummary>) {
        summaries.forEachIndexed { index, summary ->
            summary.header = getHeader(
                summary,
                if (index > 0) summaries[index - 1] else null
            )
        }
    }

    internal fun getHeader(
        item: InventoryItemGroupSummary,
        previousItem: InventoryItemGroupSummary?
    ): String? {
        // Grouping comes from the store's current options, the same for both rows compared.
        val groupType = options.groupBy
        val groupName = getGroupName(item, groupType)
        return if (previousItem == null || groupName != getGroupName(previousItem, groupType))
            groupName
        else
            null
    }

    /**
     * Missing names become "", so unnamed items form one group under an empty header. NONE returns
     * null for every row, so getHeader gives no row a header.
     */
    internal fun getGroupName(item: InventoryItemGroupSummary, groupType: GroupingType): String? =
        when (groupType) {
            GroupingType.NONE -> null
            GroupingType.CATEGORY -> item.categoryName ?: ""
            GroupingType.PLACE -> item.placeName ?: ""
            GroupingType.PERSON -> item.personName ?: ""
            GroupingType.DIVISION -> item.divisionName ?: ""
            GroupingType.MANUFACTURER -> item.manufacturerName ?: ""
        }

    /**
     * Label for items with no group name: uncategorized for CATEGORY, unspecified for the other
     * types, none for NONE.
     */
    internal fun getDefaultGroupName(type: GroupingType): String? =
        when (type) {
            GroupingType.NONE -> null
            GroupingType.CATEGORY -> resourceProvider.getString(AppResources.string.uncategorized_text)
            else -> resourceProvider.getString(AppResources.string.unspecified_text)
        }

    /**
     * True exactly when canReturnTools() is false.
     */
    internal val hasViewKitsPermission: Boolean
        get() = !accountPermissions.canReturnTools()

    /**
     * Maps the index picked in the kit bottom sheet to a [KitAction] and runs it.
     */
    internal fun getKitBottomSheetBlock(
        isSelected: Boolean,
        kitId: Long,
        itemId: Long
    ): (Int) -> Unit = { selectedIndex: Int ->
        val action = when (selectedIndex) {
            // Indexes follow the row order built in showKitBottomSheet: 0 is the
            // select/deselect-kit row, 1 is view kit, and 2 is the item row. Row 2 exists only
            // with canSelectKitItems. Any other index throws (the sheet's Cancel, -1, doesn't come here).
            0 -> KitAction.View
            1 -> KitAction.Transfer
            2 -> KitAction.Remove
            else -> throw IllegalArgumentException()
        }
        when (action) {
            // Row 0 (View) toggles every item of the kit. Row 1 (Transfer) opens the kit's item
            // list with the current selection. Row 2 (Remove) either deselects the item or
            // detaches it from the kit.
            KitAction.View -> toggleAllItemsForKit(kitId)
            KitAction.Transfer -> sendViewEffect(
                navigation.transferKitItemsList(
                    kitId,
                    itemsSelected
                )
            )

            KitAction.Remove -> confirmRemoveItemFromKit(isSelected, kitId, itemId)
        }
    }

    /**
     * groupIsSelected picks the deselect or select labels for both the kit row and the item row.
     * The local options array shadows the options property here. Negative indexes are dropped
     * before getKitBottomSheetBlock runs.
     */
    internal fun showKitBottomSheet(groupIsSelected: Boolean, kitId: Long, kitItemId: Long) {
        groupsSelectedEvent.postValue(itemsSelected.size)
        val kitOption = if (groupIsSelected) {
            SelectOption(null, AppResources.string.deselect_kit)
        } else {
            SelectOption(null, AppResources.string.select_kit)
        }
        val itemOption = if (groupIsSelected) {
            SelectOption(null, AppResources.string.deselect_item)
        } else {
            SelectOption(null, AppResources.string.select_item_title)
        }
        val options = if (accountPermissions.canSelectKitItems()) {
            arrayOf(kitOption, SelectOption(null, AppResources.string.view_kit), itemOption)
        } else {
            arrayOf(kitOption, SelectOption(null, AppResources.string.view_kit))
        }
        sendViewEffect(
            SingleSelectBottomSheetConfig(
                DialogTitle.Resource(AppResources.string.select_an_option),
                DialogMessage.Resource(AppResources.string.this_item_is_part_of_a_kit),
                singleSelectConfig(options) { index -> if (index >= 0) getKitBottomSheetBlock(groupIsSelected, kitId, kitItemId)(index) }
            )
        )
    }

    /**
     * A selected item is only toggled off through singleGroupSelected. An unselected one is first
     * detached by removeItemFromKit, which toggles it only after a successful save.
     */
    private fun confirmRemoveItemFromKit(isSelected: Boolean, kitId: Long, itemId: Long) = launch {
        if (isSelected) {
            singleGroupSelected(itemId)
        } else {
            removeItemFromKit(itemId.toInt())
        }
    }

    /**
     * A null kitId gives false. Otherwise it is true only for a kit of exactly one item whose id
     * is this summary's item id: kit items [7] with summary item 7 gives true, and [7, 8] gives
     * false.
     */
    internal suspend fun isOnlyItemInKit(summary: InventoryItemGroupSummary): Boolean {
        val items = summary.kitId?.let { kitId -> inventoryItems.loadItemsByGroupOnce(kitId) }
        return items != null && items.size == 1 && items.first().id == summary.itemId
    }

    // On the main thread, as the rows are read, so that an earlier filter's count can't land last (a stale total).
    private fun setInventoryItemCountAndEmptyState(options: InventoryFilterOptions) = launch(Dispatchers.Main) {
        totalItems = placesInventoryItems.getItemCount(options)
        checkEmptyState(totalItems)
        setButtonText()
    }

    /**
     * Loads the summaries for query in a coroutine and marks their headers.
     */
    private fun updateSummaryHeaders(query: SortedGroupedItemQuery) = launch {
        addSummaryHeaders(placesInventoryItems.getSummaries(query))
    }

    /**
     * Clears and refills the same set object, then rebuilds the group map, cart count and button
     * text from it.
     */
    fun entriesItemsSelected(selectedIds: Set<Long>) {
        itemsSelected.clear()
        itemsSelected.addAll(selectedIds)
        val numberOfGroups = itemsSelected.size
        groupsSelectedEvent.postValue(numberOfGroups)
        resetGroups()
        updateCartCount()
        setButtonText()
    }

    /**
     * Ids with no group in allItemIdsForGroups are skipped. The group's set is copied before
     * adding, and the new set replaces the old value.
     */
    internal fun addToItemIdsByGroups(itemId: Long) {
        getGroupForId(itemId)?.let { groupId ->
            val groupIds = (itemIdsByGroup[groupId]?.toMutableSet() ?: mutableSetOf())
            groupIds.add(itemId)
            itemIdsByGroup[groupId] = groupIds
        }
    }

    /**
     * Rebuilds itemIdsByGroup from scratch, keyed by each selected item's group.
     */
    fun resetGroups() {
        itemIdsByGroup.clear()
        itemsSelected.forEach { itemId ->
            addToItemIdsByGroups(itemId)
        }
    }

    /**
     * If several groups hold the id, the first key in the map's iteration order is used; an id in
     * no group gives null.
     */
    internal fun getGroupForId(itemId: Long): Long? =
        allItemIdsForGroups.filter { itemIds -> itemIds.value.contains(itemId) }.let { filtered ->
            val keys = filtered.keys
            if (keys.isNotEmpty()) {
                keys.first()
            } else {
                null
            }
        }

    internal fun checkForMaintenanceMode() {
        viewState.maintenanceMessageVisible = apiStatus.isMaintenanceMode()
    }

    internal suspend fun checkForToolTracking() {
        // When tracking isn't off, the banner is hidden without counting items.
        if (!permissions.isTrackingOff()) {
            viewState.showEnableTrackingBanner = false
            return
        }
        // The banner is shown only when tracking is off and at least one inventory item exists.
        viewState.showEnableTrackingBanner = inventoryItems.countTotal().await() > 0
    }

    /**
     * No only closes the dialog; Yes pops the screen through cancelTransfer.
     */
    internal fun confirmCancelTransfer() {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(AppResources.string.cancel_transfer),
                message = resourceProvider.getString(AppResources.string.cancelling_will_empty_your_cart_are_you_sure_you_want_to_cancel_this_transfer),
                buttons = listOf(
                    DialogButton(text = resourceProvider.getString(AppResources.string.no)),
                    DialogButton(
                        text = resourceProvider.getString(AppResources.string.yes),
                        onClick = {
                            cancelTransfer()
                        })
                ),
                cancelable = true
            )
        )
    }

    internal fun cancelTransfer() {
        sendViewEffect(navigation.pop)
    }

    /**
     * With the pending check on, a pending item is never left selected: the dialog is shown and
     * the item is removed from both collections. Otherwise the item is toggled, keyed by its own
     * id as a one-item group, so a second call undoes the first.
     */
    internal fun singleGroupSelected(
        itemId: Long
    ) {
        if (pendingItemIds.contains(itemId) && featureToggleWeb.isPendingTransferCheckEnabled()) {
            sendViewEffect(
                DialogState(
                    title = resourceProvider.getString(AppResources.string.item_cant_be_transferred),
                    message = resourceProvider.getString(AppResources.string.item_is_already_involved_in_a_pending_transfer),
                    buttons = listOf(
                        DialogButton(resourceProvider.getString(AppResources.string.ok))
                    ),
                    cancelable = true
                )
            )
            itemIdsByGroup.remove(itemId)
            itemsSelected.remove(itemId)
        } else {
            if (itemIdsByGroup.containsKey(itemId)) {
                itemIdsByGroup.remove(itemId)
                itemsSelected.remove(itemId)
            } else {
                itemIdsByGroup[itemId] = setOf(itemId)
                itemsSelected.add(itemId)
            }
        }
        val numberOfGroups = itemsSelected.size
        groupsSelectedEvent.postValue(numberOfGroups)
        updateCartCount()
        setButtonText()
    }

    /**
     * Each kit item is toggled on its own, so a partly selected kit flips item by item: kit
     * {1,2,3} with {1} selected leaves {2,3} selected.
     */
    internal fun toggleAllItemsForKit(
        kitId: Long
    ) = launch {
        val itemIds = inventoryItems.loadItemsByGroupOnce(kitId).map { item -> item.id }
        itemIds.forEach { itemId ->
            itemsSelected.toggle(itemId)
        }

        resetGroups()
        groupsSelectedEvent.postValue(itemsSelected.size)
        updateCartCount()
        setButtonText()
    }

    internal fun removeItemFromKit(itemId: Int) = launch {
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(AppResources.string.saving)))

        // A missing item only hides the saving message and stops.
        val item = inventoryItems.getItemById(itemId)
        if (item == null) {
            sendViewEffect(LoadState.ProgressMessageType.NONE)
            return@launch
        }

        // The item is saved with groupId set to -1; on success it goes through singleGroupSelected
        // and is toggled.
        val newItem = item.toInventoryItem().copy(groupId = -1L).toItemDetail()
        val result = inventoryItems.updateItem(itemId, newItem).await()
        when (result) {
            is Result.Success -> singleGroupSelected(itemId.toLong())
            is Result.Error -> showErrorDialog(result.errorMessage)
            is Result.Failure -> showErrorDialog(null)
        }
        // Runs after every result branch, so the saving message never stays up.
        sendViewEffect(LoadState.ProgressMessageType.NONE)
    }

    fun updateCartCount() {
        viewState.cartCount = itemsSelected.size
    }

    /**
     * A zero count hides the filter badge.
     */
    internal fun setFabText() {
        val filterCount = options.filterCount()
        viewState.filterCount = filterCount
        viewState.filterCountVisible = filterCount != 0
    }

    /**
     * Works on a copy of the selection. An empty displayedItemIds makes containsAll true, so the
     * deselect text shows.
     */
    fun setButtonText() {
        itemsSelected.toMutableSet().let {
            viewState.useDeselectText = it.containsAll(displayedItemIds)
            viewState.totalItems = totalItems
        }
    }

    /**
     * Adds each displayed id that is not pending; ids already in the set stay.
     */
    internal fun updateDisplayedItemIdsNotInAPendingTransfer() {
        displayedItemIds.forEach { itemId ->
            if (!pendingItemIds.contains(itemId)) {
                displayedItemIdsNotInAPendingTransfer.add(itemId)
            }
        }
    }

    /**
     * Restores the default image and texts while hiding the empty state; emptyStateButtonText is
     * left as it was.
     */
    internal fun resetEmptyState() {
        viewState.apply {
            filterButtonVisible = true
            showEmptyState = false
            emptyStateImage = AppResources.drawable.ic_wrench
            emptyStateTitle = AppResources.string.no_inventory_title
            emptyStateMessage = AppResources.string.no_inventory_message_text
            emptyStateShowAddButton = false
        }
    }

    /**
     * Hides the filter button and shows the add button, since there is nothing to filter.
     */
    internal fun showNoInventoryAddedMessage() {
        viewState.apply {
            filterButtonVisible = false
            showEmptyState = true
            emptyStateImage = AppResources.drawable.ic_wrench
            emptyStateTitle = AppResources.string.no_inventory_title
            emptyStateMessage = AppResources.string.no_inventory_message_text
            emptyStateShowAddButton = true
        }
    }

    /**
     * The title depends on whether the current options equal originalFilter: equal gives the
     * nothing-assigned text, different gives the no-match-for-filter text.
     */
    fun showNoInventoryMatchingFilterMessage() {
        viewState.apply {
            filterButtonVisible = true
            showEmptyState = true
            emptyStateImage = AppResources.drawable.ic_wrench
            emptyStateShowAddButton = true
            emptyStateButtonText = AppResources.string.clear_filters
            if (originalFilter == options) {
                emptyStateTitle = AppResources.string.nothing_assigned_here
                emptyStateMessage = AppResources.string.you_dont_have_any_items_assigned
            } else {
                emptyStateTitle = AppResources.string.no_inventory_for_selected_filter
                emptyStateMessage =
                    AppResources.string.no_inventory_for_selected_filter_message
            }
        }
    }

    /**
     * Kit labels show only on single-item rows that belong to a kit.
     */
    fun kitLabelIsVisible(summary: InventoryItemGroupSummary): Boolean {
        return summary.count == 1 && summary.kitId != null
    }

    fun kitLabelText(kitId: Long?, kitNumber: String?, kitName: String?): String {
        return formatKitLabel(kitId, kitNumber, kitName, accountPermissions.canReturnTools(), resourceProvider)
    }

    /**
     * Read from the store on each access, so every method sees the current filters.
     */
    val options: InventoryFilterOptions
        get() = filterOptions.inventoryFilters

    /**
     * A null message falls back to the generic save-error text.
     */
    fun showErrorDialog(message: String?) {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(AppResources.string.error),
                message = message ?: resourceProvider.getString(AppResources.string.there_was_an_error_saving_your_inventory_item),
                buttons = listOf(
                    DialogButton(resourceProvider.getString(AppResources.string.action_ok))
                ),
                cancelable = true
            )
        )
    }

    /**
     * Defaults hold until the first update. Inner, so each property can use the outer
     * ViewStateProperty delegate.
     */
    inner class TransferInventoryItemsListViewStateImpl : TransferInventoryItemsListViewState {

        override var maintenanceMessageVisible by ViewStateProperty(false)
        override var cartCount by ViewStateProperty(0)
        override var emptyStateImage by ViewStateProperty(AppResources.drawable.ic_wrench)
        override var emptyStateTitle by ViewStateProperty(AppResources.string.no_inventory_title)
        override var emptyStateMessage by ViewStateProperty(AppResources.string.no_inventory_message_text)
        override var emptyStateShowAddButton by ViewStateProperty(false)
        override var emptyStateButtonText by ViewStateProperty(AppResources.string.browse_inventory)
        override var filterButtonVisible by ViewStateProperty(false)
        override var filterCount by ViewStateProperty(0)
        override var filterCountVisible by ViewStateProperty(false)
        override var showEmptyState by ViewStateProperty(false)
        override var showEnableTrackingBanner by ViewStateProperty(false)
        override var totalItems by ViewStateProperty(0)
        override var useDeselectText by ViewStateProperty(false)
        override var queryString: String by ViewStateProperty("")
    }
}
