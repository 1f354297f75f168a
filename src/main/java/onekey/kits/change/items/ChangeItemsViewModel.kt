/*
 * Drives the screen for changing which items belong to a group. On creation it loads the group's
 * current items once, records their ids, and pushes them into stateFlow. Every new QueryParameters
 * value in stateFlow rebuilds a Pager, which pages either all items or only the selected ones,
 * maps them to UI models, and updates the screen placeholder state when the list turns empty or
 * non-empty. ViewState exposes the selection count, placeholder and filter to the screen, and
 * reads the query straight from stateFlow.
 */
package onekey.kits.change.items

import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.places.local.PlacesRepository
import app.util.convert.toUiModel
import app.util.convert.toUiModels
import app.viewmodel.ActivityAwareViewModel
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import factories.ViewModelFactoryBase
import items.ItemSearchRepository
import items.ItemUiModel
import items.KitRepository
import kits.changeitems.ChangeItemsScreen
import kits.changeitems.ChangeItemsViewModelProvider
import kits.changeitems.QueryParameters
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.FirebaseLogger
import onekey.data.util.onEmptyPageChanged
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import scopes.AppScope

class ChangeItemsViewModel(
    scope: AppScope,
    private val itemsRepository: InventoryItemDao,
    internal val summaryMapper: KitRepository,
    private val navigation: ChangeItemsNavigation,
    internal val resources: ResourceProvider,
    internal val summaryBuilder: ItemSearchRepository,
    internal val paging: FirebaseLogger,
    internal val dispatchers: PlacesRepository,
    private val settings: RolePermissions,
    internal val params: ChangeItemsParams,
) : ActivityAwareViewModel<ChangeItemsScreen>(scope) {

    internal var isInitialized = false

    override val viewState = ViewState()

    /**
     * Single source of the current query, selected ids and filter; every assignment restarts
     * paging through flatMapLatest.
     */
    val stateFlow = MutableStateFlow(QueryParameters("", emptySet(), ChangeItemsFilterType.Default))
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedSummaries: Flow<PagingData<ItemUiModel>> = stateFlow.flatMapLatest { params ->
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                if (params.filterType == ChangeItemsFilterType.HideSelect) {
                    summaryBuilder.allItemsPagingSource(params.query)
                } else {
                    summaryBuilder.selectedItemsPagingSource(
                        params.query,
                        params.selectedItems.toList(),
                    )
                }
            }
        ).flow.map { data ->
            data.map { item ->
                item.toUiModel(resources, settings.canReturnTools())
            }
        }.onEmptyPageChanged { isEmpty ->
            viewState.screenState = when {
                stateFlow.value.query.isNotBlank() && isEmpty -> ChangeItemsScreenState.ScreenStateNoSelection
                !isEmpty -> ChangeItemsScreenState.Empty
                else -> ChangeItemsScreenState.ScreenStateNoItems
            }
        }.cachedIn(this)
    }

    /**
     * visibleIds starts equal to selectedIds and is the set whose size the selection text shows.
     */
    internal var selectedIds: Set<Int> = emptySet()
    internal var visibleIds: Set<Int> = emptySet()

    init {
        scope.launch {
            // Runs once per view model; the ids come from the group's items after conversion to UI
            // models.
            selectedIds = itemsRepository.loadItemsByGroupOnce(params.groupId)
                .toUiModels(resources, settings.canReturnTools())
                .map(ItemUiModel::id)
                .toSet()
            // An empty kit shows all items: the view's filter and the pager's.
            if (selectedIds.isEmpty()) viewState.filterType = ChangeItemsFilterType.HideSelect
            visibleIds = selectedIds
            // Writing both the selected ids and the filter in one copy triggers a single pager
            // rebuild.
            stateFlow.value = stateFlow.value.copy(selectedItems = selectedIds, filterType = viewState.filterType)
            updateSelectionCount()
        }
    }

    /**
     * Formats the count of visibleIds into the selection text, so three ids produce the string
     * formatted with 3.
     */
    internal fun updateSelectionCount() {
        viewState.selectedItemsText =
            resources.getString(R.string.swa_items_selected, visibleIds.size)
    }

    fun navigateBack() {
        // popBackStack in the params chooses between popping this screen and finishing it.
        if (params.popBackStack) sendViewEffect(navigation.pop)
        else sendViewEffect(navigation.finish)
    }

    fun showErrorDialog(message: String?) {
        // A null message falls back to a generic error text; the dialog has one OK button.
        sendViewEffect(
            DialogState(
                title = resources.getString(R.string.we_oops),
                description = message ?: resources.getString(R.string.mu_something_went_wrong),
                buttons = arrayOf(DialogButton(resources.getString(R.string.di_ok))),
            )
        )
    }

    inner class ViewState : ChangeItemsScreen {
        override var selectedItemsText: String by
            ViewStateProperty(resources.getString(R.string.swa_items_selected, 0))

        override var screenState: ChangeItemsScreenState by ViewStateProperty(ChangeItemsScreenState.Empty)

        override var filterType: ChangeItemsFilterType by ViewStateProperty(ChangeItemsFilterType.Default)

        /**
         * Has no stored value; it always reflects the query currently held in stateFlow.
         */
        override val query: String
            get() = stateFlow.value.query
    }

    interface ChangeItemsViewModelFactory : ViewModelFactoryBase<ChangeItemsViewModel> {
        /**
         * Returns a provider built from the params instead of a view model.
         */
        fun create(params: ChangeItemsParams): ChangeItemsViewModelProvider
    }
}
