package onekey.inventory.list

import app.inventory.dao.InventoryItemDetails
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.inventory.dao.InventoryItemDao

/** The inventory list: the items of the account's inventory, or its empty state when there are none; a tap on an item opens its detail. */
class InventoryListViewModel(
    inventoryItemDao: InventoryItemDao,
    coroutineScope: CoroutineScope,
    val navigation: InventoryListNavigation,
) : BaseViewModel<InventoryListViewModel.InventoryListViewState>(coroutineScope) {

    override val viewState = InventoryListViewState()

    init {
        launch { viewState.items = inventoryItemDao.loadAllItems() }
    }

    inner class InventoryListViewState : ViewState {
        var items: List<InventoryItemDetails>? by ObservableViewState(null)
    }
}
