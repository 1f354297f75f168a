/*
 * Lets the user pick inventory items from one group for a transfer. It keeps two selections in
 * step: the group's own selection in entryItemsSelected and the transfer-wide selection in
 * allSelectedItems. Items come from a paged flow that is rebuilt on each filter update. Taps, bulk
 * select or deselect, kit option sheets and cart or kit-list results all end the same way: update
 * the sets, refresh the button text and cart count, publish a TransferSelection through results,
 * then post itemsSelectedEvent. The transferReworkEnabled flag, read once at construction,
 * switches selection to the precomputed filteredIdsPossibleToSelect and hides the cart.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsParams
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutineutils.launchSafely
import delegates.lazyUnsafe
import dialogtext.DialogBuilder
import dialogtext.DialogConfig
import effects.ContentEffect
import factory.ViewModelFactoryBase
import app.featureflags.FeatureFlagSource
import app.filters.FilterOptionsStore
import groupsummary.getIdList
import onekey.inventory.dao.InventoryItemDao
import app.inventory.dao.GroupItemQuery
import mappers.toInventoryItem
import mappers.toItemDetail
import itemmodels.TransferInventoryItem
import kitlabels.InventoryTypes
import kits.KitRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import lifecycleutils.coroutineScopeOf
import onekey.base.ui.dialog.dialogconfig.SelectOption
import onekey.base.ui.navigation.results.ResultKey
import onekey.inventory.data.InventoryItemGroupSummary
import app.core.Result
import permissions.PermissionGuardFactory
import app.places.local.PlacesInventoryItems
import places.SelectOptionKits
import app.results.Results
import rolepermissions.RolePermissions
import scopes.ViewModelCoroutineScope
import setutils.toggle
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfigs
import transfer.TransferSelection
import app.viewmodel.BaseViewModel

class TransferInventoryItemsViewModel(
  coroutineScope: ViewModelCoroutineScope,
  private val inventoryItems: InventoryItemDao,
  private val navigation: TransferInventoryItemsNavigation,
  filterOptionsPrefs: FilterOptionsStore,
  private val results: Results,
  private val placesInventoryItems: PlacesInventoryItems,
  private val accountPermissions: RolePermissions,
  internal val resourceProvider: ResourceProvider,
  internal val kitRepository: KitRepository,
  private val featureToggleWeb: FeatureFlagSource,
  permissionGuardFactory: PermissionGuardFactory,
  private val params: TransferInventoryItemsParams,
  private val resultKey: ResultKey<TransferSelection>,
) : BaseViewModel<TransferInventoryItemsViewState>(coroutineScope) {
  private val permissionGuard = permissionGuardFactory.create(this)
  /**
   * Set when View Kit is picked, then read and cleared in onSelectedItemIdsResult so the kit
   * returned from is toggled in allSelectedKitItems exactly once.
   */
  internal var selectedKitId: Long? = null

  internal var groupSummary: InventoryItemGroupSummary = params.itemGroupSummary
  /**
   * toMutableSet builds new sets, so toggling here leaves the params' collections untouched.
   */
  var entryItemsSelected: MutableSet<Long> = params.previouslySelectedItemIdsInGroup.toMutableSet()
  var allSelectedItems: MutableSet<Long> = params.allSelectedItems.toMutableSet()
  /**
   * Null when params carry no kit set; updateAllSelectedKitItems then does nothing.
   */
  var allSelectedKitItems: MutableSet<Long>? = params.allSelectedKitItems?.toMutableSet()
  internal var displayedItemIds: Set<Long> = emptySet()
  /**
   * Filled only when transferReworkEnabled, by a coroutine launched from init, so it can still be
   * empty during the first moments of the screen.
   */
  internal val filteredIdsPossibleToSelect: ArrayList<Long> = arrayListOf()
  /**
   * Recomputed on every read; true sends kit items to the kit option sheet, false sends them to
   * the permission guard.
   */
  private val hasViewKitsPermission: Boolean
    get() = !accountPermissions.canReturnTools()
  /**
   * Posted after each change and also before sheets or navigation, so the list can redraw
   * checkboxes from the real selection.
   */
  internal val itemsSelectedEvent = MutableLiveEvent<Set<Long>>()
  /**
   * Starts at the group count; onBulkActionClicked compares it with entryItemsSelected.size to
   * decide between deselect-all and select-all.
   */
  internal var totalDisplayedItems: Int = 0
  /**
   * Built on first use and reused; shown when a bulk select leaves kit items out or covers only a
   * filtered subset.
   */
  private val itemsInKitsNotification: DialogState by lazyUnsafe {
    DialogState(
      resourceProvider.getString(
        R.string.kit_items,
      ),
      resourceProvider.getString(
        R.string.your_selection_contains_items_that_are_part_of_one_or_more_kits,
      ),
      listOf(
        DialogButton(text = resourceProvider.getString(R.string.ok)),
      ),
    )
  }

  /**
   * flatMapLatest cancels the previous pager on each filter emission. setTotals runs first, but it
   * calls setButtonText, so totalItems ends at that method's count. Pages load 20 rows, and
   * cachedIn keeps them in this view model's scope across collectors.
   */
  internal val pageEntries: Flow<PagingData<TransferInventoryItem>> =
    filterOptionsPrefs.observeInventoryFilterUpdates().flatMapLatest { filterOptions ->
      setTotals(groupSummary.getIdList())
      Pager(PagingConfig(20)) {
        inventoryItems.pagedServiceDates(
          GroupItemQuery(
            groupSummary,
            filterOptions,
          ),
        )
      }.flow.cachedIn(this)
    }

  /**
   * Read once at construction, so later changes to the flag do not reach this screen.
   */
  var transferReworkEnabled = featureToggleWeb.isSessionExpired

  override val viewState = TransferInventoryItemsViewStateImpl()

  /**
   * Each property delegates to ObservableViewState, so an assignment is pushed to the view;
   * summary starts from the group passed in params.
   */
  inner class TransferInventoryItemsViewStateImpl() : TransferInventoryItemsViewState {
    override var summary: InventoryItemGroupSummary by ObservableViewState(groupSummary)
    override var totalItems: Int by ObservableViewState(0)
    override var useDeselectText: Boolean by ObservableViewState(false)
    override var cartCount: Int by ObservableViewState(0)
    override var cartVisible: Boolean by ObservableViewState(false)
  }

  /**
   * displayedItemIds must be set before the launch below, because
   * updateFilteredIdsPossibleToSelect reads it.
   */
  init {
    updateCartVisible()
    updateCartCount()
    viewState.summary = groupSummary
    totalDisplayedItems = groupSummary.count
    displayedItemIds = groupSummary.getIdList()
    coroutineScope.launch { updateFilteredIdsPossibleToSelect() }
  }

  /**
   * With rework off, only the button text is refreshed. With rework on, each displayed id needs
   * one lookup. An id with related kits or items is checked against kitIdsInAnUpcomingTransfer;
   * any other id is checked against idsInAnUpcomingTransfer. Example: displayed {1,2}; 1 has
   * related rows and is listed in kitIdsInAnUpcomingTransfer; 2 has none and is not listed →
   * filtered [2].
   */
  private suspend fun updateFilteredIdsPossibleToSelect() {
    if (!transferReworkEnabled) {
      setButtonText()
      return
    }
    displayedItemIds.map { id ->
      val guid = placesInventoryItems.getRelatedKitsAndItems(listOf(id))
      if (guid.isNotEmpty()) {
        if (!params.kitIdsInAnUpcomingTransfer.contains(id)) {
          filteredIdsPossibleToSelect.add(id)
        }
      } else {
        if (!params.idsInAnUpcomingTransfer.contains(id)) {
          filteredIdsPossibleToSelect.add(id)
        }
      }
    }
    setButtonText()
  }

  /**
   * True only when the entry's kit group holds exactly this one item. Such an item is toggled
   * directly rather than opening the kit sheet. A kit of 3 items gives false.
   */
  private suspend fun isOnlyItemInKit(entry: TransferInventoryItem): Boolean {
    entry.kitId?.let {
      val group = inventoryItems.loadItemsByGroupOnce(it)
      return group.size == 1 && group.first().id == entry.id
    } ?: run {
      return false
    }
  }

  /**
   * A null message falls back to the generic save-error string.
   */
  private fun showErrorDialog(message: String?) {
    sendEffect(
      DialogFactory.errorDialog(
        resourceProvider,
        message
          ?: resourceProvider.getString(
            R.string.there_was_an_error_saving_your_inventory_item,
          ),
      ),
    )
  }

  /**
   * Posts the unchanged selection first, since the tap itself changes nothing until an option is
   * chosen. The third row is shown only with label printing allowed and rework off, so only then
   * can index 2 reach getKitBottomSheetBlock.
   */
  private fun showKitBottomSheet(isSelected: Boolean, kitId: Long, itemId: Long) {
    itemsSelectedEvent.postValue(allSelectedItems)
    val deselectOption = if (isSelected) {
      SelectOption(null, R.string.deselect_kit)
    } else {
      SelectOption(null, R.string.select_kit)
    }
    val deselectItemOption = when (isSelected) {
      true -> SelectOption(null, R.string.deselect_item)
      false -> SelectOption(null, R.string.select_item_title)
    }

    val options =
      if (accountPermissions.canPrintLabels() && !transferReworkEnabled) {
        arrayOf(
          deselectOption,
          SelectOption(null, R.string.view_kit),
          deselectItemOption,
        )
      } else {
        arrayOf(deselectOption, SelectOption(null, R.string.view_kit))
      }
    val selectOptionConfig = SingleSelectConfigs.selectOptionArraySelection(
      options,
      getKitBottomSheetBlock(isSelected, kitId, itemId),
    )
    sendEffect(
      SingleSelectBottomSheetConfig(
        title = DialogBuilder.StringResourceRef(R.string.select_an_option),
        subTitle = DialogConfig.Message(messageRes = R.string.this_item_is_part_of_a_kit),
        selectOptionConfig = selectOptionConfig,
      ),
    )
  }

  /**
   * Toggles in both sets, then runs the common refresh-and-publish sequence used by the other
   * handlers.
   */
  private fun toggleItemSelection(itemId: Long) {
    entryItemsSelected.toggle(itemId)
    allSelectedItems.toggle(itemId)
    setButtonText()
    updateCartCount()
    results.setResult(resultKey, TransferSelection(allSelectedItems, allSelectedKitItems))
    itemsSelectedEvent.postValue(allSelectedItems)
  }

  /**
   * With rework on, unSelectedKitItemIds is ignored and the filtered ids are capped. Example: 950
   * selected + 60 possible = 1010 > 1000 → limit dialog, nothing added. With rework off, displayed
   * ids plus the related kit items are added with no cap check here.
   */
  private fun attemptToSelectAllItemsIncludingUnSelectedKitItems(unSelectedKitItemIds: List<Long>) {
    if (transferReworkEnabled) {
      val itemsSize = allSelectedItems.size
      val possibleIds = filteredIdsPossibleToSelect
      if (possibleIds.size + itemsSize > 1000) {
        showItemLimit()
      } else {
        entryItemsSelected.addAll(possibleIds.toList())
        allSelectedItems.addAll(possibleIds.toList())
        notifyIfFilteredSubset()
      }
    } else {
      entryItemsSelected.addAll(displayedItemIds)
      allSelectedItems.addAll(displayedItemIds + unSelectedKitItemIds)
      notifyIfFilteredSubset()
    }
  }

  /**
   * The cap uses displayedItemIds.size in both branches. entryItemsSelected is replaced rather
   * than added to.
   */
  private fun attemptToSelectAllItemsNotInKits() {
    val itemsSize = allSelectedItems.size
    if (displayedItemIds.size + itemsSize > 1000) {
      showItemLimit()
    } else {
      if (transferReworkEnabled) {
        entryItemsSelected = filteredIdsPossibleToSelect.toList().toMutableSet()
        allSelectedItems.addAll(filteredIdsPossibleToSelect.toList())
      } else {
        entryItemsSelected = displayedItemIds.toMutableSet()
        allSelectedItems.addAll(displayedItemIds)
      }
    }
  }

  /**
   * Does nothing if the item is not found. Selecting always toggles. Deselecting an item that has
   * related kit items, with kit permission, opens the multi-select form instead, passing the
   * displayed ids that are not in an upcoming transfer.
   */
  private fun confirmRemoveItemFromKit(isSelected: Boolean, kitId: Long, itemId: Long) =
    launch {
      placesInventoryItems.getItemById(itemId)?.let {
        val hasItems = placesInventoryItems.getRelatedKitItems(listOf(itemId))
        itemId.let { id ->
          when (isSelected) {
            true -> {
              if (hasItems.isNotEmpty() && isSelected && hasViewKitsPermission) {
                itemsSelectedEvent.postValue(allSelectedItems)
                sendEffect(
                  navigation.selectMultipleForm(
                    null,
                    null,
                    displayedItemIds.filter { !params.idsInAnUpcomingTransfer.contains(it) },
                    allSelectedItems,
                  ),
                )
              } else {
                toggleItemSelection(id)
              }
            }

            else -> toggleItemSelection(id)
          }
        }
      }
    }

  /**
   * Index order must match the options array built in showKitBottomSheet; any other index throws.
   */
  internal fun getKitBottomSheetBlock(isSelected: Boolean, kitId: Long, itemId: Long): (Int) -> Unit {
    return { index: Int ->
      val option = when (index) {
        0 -> SelectOptionKits.DESELECT
        1 -> SelectOptionKits.VIEW_KIT
        2 -> SelectOptionKits.DESELECT_ITEM
        else -> throw IllegalArgumentException()
      }
      when (option) {
        SelectOptionKits.DESELECT -> toggleAllItemsForKit(kitId)
        SelectOptionKits.VIEW_KIT -> {
          selectedKitId = kitId
          sendEffect(navigation.transferKitItemsList(kitId, allSelectedItems))
        }
        SelectOptionKits.DESELECT_ITEM -> confirmRemoveItemFromKit(isSelected, kitId, itemId)
      }
    }
  }

  /**
   * Select-all is offered only while rework is off.
   */
  fun doesHaveSelectAll(): Boolean = !transferReworkEnabled

  internal fun isItemInAnUpcomingTransfer(itemId: Long): Boolean {
    return params.idsInAnUpcomingTransfer.contains(itemId)
  }

  internal fun isKitInAnUpcomingTransfer(kitId: Long): Boolean {
    return params.kitIdsInAnUpcomingTransfer.contains(kitId)
  }

  /**
   * Passes canReturnTools, so the label depends on the account's permissions.
   */
  fun kitLabelText(kitId: Long?, kitNumber: String?, kitName: String?): String {
    return InventoryTypes.getKitInformationWithViewKitNumbers(
      kitId,
      kitNumber,
      kitName,
      accountPermissions.canReturnTools(),
      resourceProvider,
    )
  }

  /**
   * Deselect runs when every displayed item is selected, or when a non-empty filtered list is
   * fully selected. Example: 5 displayed and 5 selected → deselect. Otherwise select runs. Both
   * paths end with the same refresh-and-publish sequence.
   */
  fun onBulkActionClicked() = launch {
    if (totalDisplayedItems == entryItemsSelected.size || (filteredIdsPossibleToSelect.isNotEmpty() && filteredIdsPossibleToSelect.size == entryItemsSelected.size)) {
      val allItmIds = placesInventoryItems.getRelatedKitItems(displayedItemIds.toList())
      // With kit permission and related kit items, those kit items leave allSelectedItems too, not
      // just this group's ids.
      if (hasViewKitsPermission && allItmIds.isNotEmpty()) {
        allSelectedItems.removeAll(displayedItemIds + allItmIds)
        entryItemsSelected.clear()
        viewState.useDeselectText = false
        notifyIfFilteredSubset()
      } else {
        allSelectedItems.removeAll(entryItemsSelected)
        entryItemsSelected.clear()
      }
    } else {
      //select all
      val allItemIdsThatBelongToAKit =
        placesInventoryItems.getItemsIdsInKits(displayedItemIds.toList())
      // Looked up now, but used only on the kit-permission path below.
      val unselectedKitItems = placesInventoryItems.getRelatedKitItems(displayedItemIds.toList())

      // Without kit permission, ids that belong to a kit are skipped. The notification is shown,
      // and no item cap is applied on this path.
      if (!hasViewKitsPermission && allItemIdsThatBelongToAKit.isNotEmpty()) {
        val itemsIds = displayedItemIds.filter { !allItemIdsThatBelongToAKit.contains(it) }
        entryItemsSelected.addAll(itemsIds)
        allSelectedItems.addAll(itemsIds)
        sendEffect(itemsInKitsNotification)
      } else {
        if (hasViewKitsPermission && unselectedKitItems.isNotEmpty()) {
          attemptToSelectAllItemsIncludingUnSelectedKitItems(unselectedKitItems)
        } else {
          attemptToSelectAllItemsNotInKits()
        }
      }
    }
    setButtonText()
    updateCartCount()
    results.setResult(resultKey, TransferSelection(allSelectedItems, allSelectedKitItems))
    itemsSelectedEvent.postValue(allSelectedItems)
  }

  /**
   * Checked before any lookup: 1000 selected fails here, while 999 goes on to the kit check.
   */
  fun onCartClicked() = launch {
    if (allSelectedItems.size > 999) {
      sendEffect(
        DialogState(
          title = resourceProvider.getString(R.string.error),
          message = resourceProvider.getString(
            R.string.the_transfer_cannot_be_completed_because_the_maximum_transfer_size_is,
            "999",
          ),
          buttons = listOf(DialogButton(text = resourceProvider.getString(R.string.ok))),
        ),
      )
    } else {
      sendEffect(ContentEffect.LoadingMessage(null))
      // Any selected item with related kit items blocks the cart, with the loading indicator shown
      // around the lookup.
      val hasAKit = placesInventoryItems.getRelatedKitItems(allSelectedItems.toList())
      sendEffect(ContentEffect.LoadingFinished)
      if (hasAKit.isNotEmpty()) {
        sendEffect(
          DialogState(
            title = null,
            message = resourceProvider.getString(R.string.you_cannot_transfer_subset_of_items_that_belong_to_a_kit),
            buttons = listOf(
              DialogButton(text = resourceProvider.getString(R.string.action_ok)),
            ),
          ),
        )
      } else {
        sendEffect(navigation.transferCart(allSelectedItems))
      }
    }
  }

  /**
   * The cart's set replaces allSelectedItems, and the group selection is narrowed to displayed
   * ids. selectedIds is the same object now held in allSelectedItems.
   */
  fun onCartSelectedItemIdsResult(ids: Set<Long>) {
    val selectedIds = ids.toMutableSet()
    allSelectedItems = selectedIds
    entryItemsSelected = selectedIds.filter {
      displayedItemIds.contains(it)
    }.toMutableSet()
    results.setResult(resultKey, TransferSelection(allSelectedItems, allSelectedKitItems))
    itemsSelectedEvent.postValue(selectedIds)
    updateCartCount()
    setButtonText()
  }

  internal fun onEntryClicked(entry: TransferInventoryItem) {
    sendEffect(navigation.itemDetail(entry.id.toInt()))
  }

  fun onNavigateBack() {
    sendEffect(navigation.pop)
  }

  /**
   * Both sets are refilled in place, keeping the same set objects. The group selection is limited
   * to groupSummary ids rather than displayedItemIds.
   */
  fun onSelectedItemIdsResult(ids: Set<Long>) {
    entryItemsSelected.clear()
    val groupIds = groupSummary.getIdList()
    groupIds.filter { id -> ids.contains(id) }.forEach { entryItemsSelected.add(it) }
    allSelectedItems.clear()
    allSelectedItems.addAll(ids)
    // Toggles the kit opened through View Kit, then clears it so a later result does not toggle it
    // again.
    selectedKitId?.let { updateAllSelectedKitItems(it) }
    selectedKitId = null
    setButtonText()
    updateCartCount()
    results.setResult(resultKey, TransferSelection(allSelectedItems, allSelectedKitItems))
    itemsSelectedEvent.postValue(allSelectedItems)
  }

  /**
   * Checks run in order: a kit item with permission that is not its kit's only item opens the
   * sheet; a kit item without permission hits the guard; the 1000 cap applies only when selecting.
   * Example: 1000 selected and a deselect tap (newSelectionState false) → toggled.
   */
  fun onTransferItemSelectorClicked(entrySummary: TransferInventoryItem, newSelectionState: Boolean): Job =
    coroutineScopeOf(this).launchSafely {
      if (entrySummary.kitId != null && hasViewKitsPermission && !isOnlyItemInKit(entrySummary)) {
        entrySummary.kitId?.let { showKitBottomSheet(allSelectedItems.contains(entrySummary.id), it, entrySummary.id) }
      } else if (entrySummary.kitId != null && !hasViewKitsPermission) {
        itemsSelectedEvent.postValue(allSelectedItems)
        sendEffect(permissionGuard.guardAction())
      } else if (allSelectedItems.size >= 1000 && newSelectionState) {
        showItemLimit()
      } else {
        toggleItemSelection(entrySummary.id)
      }
    }

  /**
   * A missing item only ends the loading state. A successful save toggles the item's selection.
   * Loading is finished after any result branch.
   */
  internal fun removeItemFromKit(itemId: Int) = launch {
    sendEffect(ContentEffect.LoadingMessage(resourceProvider.getString(R.string.saving)))
    val item = inventoryItems.getItemById(itemId)
    if (item == null) {
      sendEffect(ContentEffect.LoadingFinished)
      return@launch
    }
    // Group -1 takes the item out of its kit before it is saved.
    val updateItem = item.toInventoryItem().copy(groupId = -1L).toItemDetail()
    when (
      val result = inventoryItems.updateItem(
          itemId,
          updateItem,
        )
        .await()
    ) {
      is Result.Success -> {
        toggleItemSelection(itemId.toLong())
      }

      is Result.Error -> {
        showErrorDialog(result.errorMessage)
      }

      is Result.Failure -> {
        sendEffect(
          DialogFactory.errorDialog(
            resourceProvider,
            resourceProvider.getString(
              R.string.there_was_an_error_saving_your_inventory_item,
            ),
          ),
        )
      }
    }
    sendEffect(ContentEffect.LoadingFinished)
  }

  fun setButtonText() {
    // Example: rework on, filtered list empty and nothing selected → 0 == 0, so useDeselectText
    // becomes true.
    val totalItemsToSelect = if (transferReworkEnabled) {
      filteredIdsPossibleToSelect.size
    } else {
      totalDisplayedItems
    }
    viewState.totalItems = totalItemsToSelect
    viewState.useDeselectText = entryItemsSelected.size == totalItemsToSelect
  }

  /**
   * totalItems is set here, then overwritten by setButtonText with its own count.
   */
  fun setTotals(allIds: Set<Long>) {
    viewState.totalItems = allIds.size
    setButtonText()
  }

  /**
   * A kit in an upcoming transfer only shows a dialog. The cap is skipped when the kit's first
   * item is already selected, because that is a deselect. Example: 995 selected and an unselected
   * kit of 10 → 1005 > 1000 → limit. Each item is toggled on its own, so the result is published
   * once per item.
   */
  internal fun toggleAllItemsForKit(kitId: Long) = launch {
    val kitItemIds = arrayListOf<Long>()
    val group = inventoryItems.loadItemsByGroupOnce(kitId)
    group.map { it.id }.forEach { kitItemIds.add(it) }
    if (isKitInAnUpcomingTransfer(kitId)) {
      sendEffect(
        DialogState(
          resourceProvider.getString(R.string.kit_transfer_items_exist),
          resourceProvider.getString(R.string.this_kit_contains_items_that_are_in_a_transfer_pending_state_and_therefore_cannot_be_transferred_until_those_items_have_completed_their_transfer),
          DialogButton(text = resourceProvider.getString(R.string.ok), onClick = {}),
        ),
      )
    } else {
      val selectedSize = allSelectedItems.size
      if (kitItemIds.size + selectedSize > 1000 && !allSelectedItems.contains(kitItemIds[0])) {
        showItemLimit()
      } else {
        kitItemIds.forEach {
          toggleItemSelection(it)
        }
        updateAllSelectedKitItems(kitId)
      }
    }
  }

  /**
   * Adds the kit id if absent, otherwise removes it.
   */
  internal fun updateAllSelectedKitItems(kitId: Long) {
    allSelectedKitItems?.let {
      if (!it.contains(kitId)) {
        it.add(kitId)
      } else {
        it.remove(kitId)
      }
    }
  }

  internal fun updateCartCount() {
    viewState.cartCount = allSelectedItems.size
  }

  internal fun updateCartVisible() {
    viewState.cartVisible = !transferReworkEnabled
  }

  /**
   * Compares sizes only. With rework off the filtered list stays empty, so any non-empty display
   * shows the notification.
   */
  fun notifyIfFilteredSubset() {
    if (filteredIdsPossibleToSelect.size != displayedItemIds.size) {
      sendEffect(itemsInKitsNotification)
    }
  }

  /**
   * Callers show this dialog instead of changing the selection.
   */
  fun showItemLimit() {
    sendEffect(
      DialogState(
        title = resourceProvider.getString(R.string.max_item_transfer_limit_reached),
        message = resourceProvider.getString(R.string.a_transfer_cannot_exceed_1000_items_to_transfer_the_remaining_items_create_another_transfer),
        buttons = listOf(
          DialogButton(text = resourceProvider.getString(R.string.ok)),
        ),
      ),
    )
  }

  /**
   * Each screen gets its own factory, built from its params and the result key that selections are
   * published under.
   */
  interface Source : ViewModelFactoryBase<TransferInventoryItemsViewModel> {
    fun create(params: TransferInventoryItemsParams, resultKey: ResultKey<TransferSelection>): ViewModelProvider.Factory
  }
}
