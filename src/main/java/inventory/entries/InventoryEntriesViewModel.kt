/*
 * Drives the entries list for one item group: each time the stored filter options emit, it
 * recounts the group's alert items and starts a new paged query for the group under those filters.
 * The summary in view state starts as the constructor argument, and only its alertCount is
 * replaced after each recount. A recount of zero sends the navigator's finish effect.
 */
package inventory.entries

import Cs.ViewModelFactoryBase
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.filters.FilterOptionsStore
import app.inventory.dao.GroupItemAlertQuery
import app.inventory.dao.GroupItemQuery
import app.viewmodel.BaseViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import onekey.data.InventoryFilterOptions
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemGroupSummary
import rolepermissions.RolePermissions

class InventoryEntriesViewModel(
    coroutineScope: CoroutineScope,
    private val itemRepository: FilterOptionsStore,
    private val inventoryItems: InventoryItemDao,
    val navigation: ScreenNavigator,
    private val accountPermissions: RolePermissions,
    private val resourceProvider: ResourceProvider,
    private val summary: InventoryItemGroupSummary,
) : BaseViewModel<EntriesViewState>(coroutineScope) {

    override val viewState = SummaryState()

    /**
     * transformLatest cancels the previous block when new filters arrive, so a stale count or
     * pager is dropped. The count is awaited before paging starts, and paging starts even when the
     * count is zero.
     */
    val entriesFlow = itemRepository.observeInventoryFilters().transformLatest { filterOptions ->
        updateItemCount(filterOptions)
        // The nested scope gives cachedIn a scope limited to this filter emission, so the cache
        // ends when the block is cancelled.
        kotlinx.coroutines.coroutineScope {
        emitAll(
            Pager(PagingConfig(pageSize = 20)) {
                inventoryItems.pagedItemsByCodes(
                    query = GroupItemQuery(summary, filterOptions)
                )
            }.flow
                .cachedIn(this)
        )
        }
    }

    internal suspend fun updateItemCount(filterOptions: InventoryFilterOptions) {
        val updateCount =
            inventoryItems.countAlertItems(GroupItemAlertQuery(summary, filterOptions)).await()
        // copy keeps every other summary field.
        viewState.summary = viewState.summary.copy(alertCount = updateCount)
        if (updateCount == 0) {
            sendViewEffect(navigation.finish)
        }
    }

    inner class SummaryState : EntriesViewState {
        override var summary by ObservableViewState(this@InventoryEntriesViewModel.summary)
    }

    interface EntriesViewModelAssistedFactory :
        ViewModelFactoryBase<InventoryEntriesViewModel> {
        fun createFactory(summary: InventoryItemGroupSummary): EntriesViewModelFactory
    }
}
