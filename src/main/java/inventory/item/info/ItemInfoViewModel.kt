/*
 * Holds the state for the item info screen: it loads the item by id whenever the screen resumes
 * and exposes observable fields that the fragment renders. Assigning the loaded item copies its
 * lastSeen into the view state. The navigator, link resolver and logger are public so click
 * listeners can reach them through the view model.
 */
package inventory.item.info

import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.coroutines.CoroutineScope2
import app.store.AppStoreStrings
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import app.viewmodel.ViewModelFactoryBase
import firebase.FirebaseLogger
import kotlinx.coroutines.launch
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.fat.FatInventoryItem
import onekey.inventory.usecase.CoinCellUseCase
import rolepermissions.RolePermissions
import time.DateProvider
import java.util.Date
import kotlin.properties.Delegates

class ItemInfoViewModel(
    coroutineScope: CoroutineScope2,
    val navigator: ItemInfoNavigator,
    private val repository: RolePermissions,
    private val cyclesUseCase: InventoryItemDao,
    private val coinCellUseCase: CoinCellUseCase,
    val linkResolver: AppStoreStrings,
    private val analytics: AnalyticsTracker,
    private val dateFormatter: DateProvider,
    val firebaseLogger: FirebaseLogger,
    private val itemId: Int
) : ActivityAwareViewModel<BaseViewModel.ViewState>(coroutineScope) {

    override val viewState: ItemViewState = ItemViewState()

    /**
     * Updates lastSeen only when the new item differs from the old one, so reloading an equal item
     * changes nothing; assigning null after an item clears lastSeen.
     */
    var item: FatInventoryItem? by Delegates.observable<FatInventoryItem?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            viewState.lastSeen = newValue?.lastSeen
        }
    }

    override suspend fun onResume() {
        // Runs on each resume, so the item is reloaded every time the screen comes back.
        launch {
            item = cyclesUseCase.getById(itemId)
        }
    }

    inner class ItemViewState : ItemInfoViewState {
        /**
         * Each field is a StateProperty that starts collapsed, empty or Hidden until something
         * sets it.
         */
        override var dropdownVisible: Boolean by StateProperty(false)
        override var lastSeen: Date? by StateProperty(null)
        override var coinCellScreenState: CoinCellScreenState by StateProperty(CoinCellScreenState.Hidden)
        override var cyclesScreenState: CyclesScreenState by StateProperty(CyclesScreenState.Hidden)
    }

    interface ItemItemViewModelFactory : ViewModelFactoryBase<ItemInfoViewModel> {
        /**
         * Returns a factory bound to one item id; the fragment calls it from its viewModels
         * factory producer.
         */
        fun create(itemId: Int): ViewModelProvider.Factory
    }
}
