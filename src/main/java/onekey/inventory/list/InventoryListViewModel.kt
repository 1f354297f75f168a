package onekey.inventory.list

import app.inventory.dao.InventoryItemDetails
import app.filters.FilterOptionsStore
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import onekey.data.isFiltering
import onekey.data.itemOrder
import onekey.data.shows
import onekey.inventory.dao.InventoryItemDao

/**
 * The inventory list: the items of the account's inventory that its filter lets through, in its order, or its empty
 * state when there are none; a tap on an item opens its detail.
 */
class InventoryListViewModel(
    inventoryItemDao: InventoryItemDao,
    filterOptions: FilterOptionsStore,
    coroutineScope: CoroutineScope,
    val navigation: InventoryListNavigation,
) : BaseViewModel<InventoryListViewModel.InventoryListViewState>(coroutineScope) {

    override val viewState = InventoryListViewState()

    init {
        launch {
            // Read again when the filter changes and when the sync stores items.
            combine(filterOptions.observeInventoryFilterUpdates(), inventoryItemDao.observeLastSyncTimestamp()) { options, _ -> options }.collectLatest { options ->
                viewState.filtered = options.isFiltering()
                viewState.items = inventoryItemDao.loadAllItems().filter { options.shows(it) }.sortedWith(options.itemOrder())
            }
        }
    }

    inner class InventoryListViewState : ViewState {
        var items: List<InventoryItemDetails>? by ObservableViewState(null)
        /** Whether a filter applies, by which an empty list says that no item matches it rather than that there are none. */
        var filtered: Boolean by ObservableViewState(false)
    }
}
