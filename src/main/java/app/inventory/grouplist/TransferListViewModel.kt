/*
 * Keeps the transfer selection of items and kits, starting from the ids passed in params, and
 * serves paged, searchable lists of both to the screen. Each search replaces the matching paging
 * Flow with a new Pager built from the updated query. Selection toggles republish the counts in
 * state. The active tab lives in Compose mutable states rather than in TransferListState. On back
 * navigation, the chosen ids are handed to the results navigator under params.resultKey before the
 * pop effect is emitted.
 */
package app.inventory.grouplist

import androidx.compose.runtime.mutableStateOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.AppSettingsStore
import app.core.CoroutineScope2
import app.kits.KitRepository
import app.kits.model.Kit
import mvi.MviViewModel
import app.results.Results
import app.transfer.TransferListResult
import app.ui.actions.ActionButton
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemGroupSummary
import rolepermissions.RolePermissions

/**
 * The initial state fills both queries from the same string resource and the two tab labels from
 * the by_code and by_type strings; setTab later compares incoming labels against those same
 * strings.
 */
class TransferListViewModel(
    appSettingsStore: AppSettingsStore,
    private val viewModelContext: CoroutineScope2,
    internal val repository: TransferListDataSource,
    private val resourceProvider: ResourceProvider,
    private val itemSearchRepository: InventoryItemDao,
    private val transferRepository: RolePermissions,
    private val kitSearchRepository: KitRepository,
    private val resultNavigator: Results,
    private val params: TransferListParams
) : MviViewModel<TransferListState>(
    appSettingsStore,
    initialState = TransferListState(
        itemsSearchQuery = resourceProvider.getString(onekey.base.core.R.string.searchempty),
        kitsSearchQuery = resourceProvider.getString(onekey.base.core.R.string.searchempty),
        emptyKitsAddedStateVisible = false,
        emptyItemsFromSearchStateVisible = false,
        emptyKitsFromSearchStateVisible = false,
        selectedTransferCount = null,
        selectedTransferKitCount = null,
        transferListTabs = listOf(
            resourceProvider.getString(onekey.base.core.R.string.by_code),
            resourceProvider.getString(onekey.base.core.R.string.by_type),
        ),
    ),
) {

    /**
     * Insertion-ordered sets: duplicate ids from params collapse into one, and the lists returned
     * in onNavigateBack keep the order in which ids were first added.
     */
    internal val selectedItemIds = LinkedHashSet<Long>()
    internal val selectedKitIds = LinkedHashSet<Long>()
    /**
     * Ids covered by the select-all action; only confirmSelectionAction reads them.
     */
    private var transferIds: List<Long> = emptyList()

    /**
     * Kit toggled together with transferIds by the select-all action when it is non-null.
     */
    private var pendingKitId: Long? = null

    /**
     * Label of the active tab, kept in sync by setTab; it starts on the by-code tab, matching the
     * isItemsTab default below.
     */
    val selectedTab = mutableStateOf<String>(resourceProvider.getString(onekey.base.core.R.string.by_code))

    /**
     * Start on the items tab; setTab sets both flags from the chosen label, so an unrecognised
     * label leaves both false.
     */
    val isItemsTab = mutableStateOf(true)
    val isKitsTab = mutableStateOf(false)

    private var itemsQuery = ""
    private var kitsQuery = ""

    // The paging sources read the current query each time they are created.
    val itemsFlow: MutableStateFlow<Flow<PagingData<InventoryItemGroupSummary>>> =
        MutableStateFlow(
            Pager(PagingConfig(20)) {
                // Pages of 20; cachedIn keeps loaded pages in viewModelContext, so re-collecting
                // after recomposition does not restart from the first page.
                itemSearchRepository.pagedItemsByCodes(itemsQuery, params.itemIds)
            }.flow.cachedIn(viewModelContext)
        )

    val kitsFlow: MutableStateFlow<Flow<PagingData<Kit>>> =
        MutableStateFlow(
            Pager(PagingConfig(20)) {
                // Kit pages are queried with kitsQuery and, like the items pager, with
                // params.itemIds.
                kitSearchRepository.pagedKits(kitsQuery, params.itemIds)
            }.flow.cachedIn(viewModelContext)
        )

    /**
     * Seeds the selection from params before computing anything, so the first published counts and
     * empty-kits flag reflect the incoming ids; for example, 3 item ids and no kit ids give counts
     * 3 and 0 and show the empty-kits message.
     */
    init {
        selectedItemIds.addAll(params.itemIds)
        selectedKitIds.addAll(params.kitIds)
        updateSelectedCounts()
        checkInitialKitsAddedEmptyState()
    }

    /**
     * Called only from init, so later kit toggles do not change this flag.
     */
    private fun checkInitialKitsAddedEmptyState() {
        setState { copy(emptyKitsAddedStateVisible = selectedKitIds.isEmpty()) }
    }

    /**
     * Writes both sizes in one state update, which also replaces the initial nulls with numbers.
     */
    private fun updateSelectedCounts() {
        setState {
            copy(
                selectedTransferCount = selectedItemIds.size,
                selectedTransferKitCount = selectedKitIds.size
            )
        }
    }

    /**
     * Updates only the active tab's query. The private field is set first because the new Pager's
     * factory reads it; the outer StateFlow then gets the new Flow so the screen re-collects. Any
     * state where isItemsTab is false, including no recognised tab, goes to the kits branch.
     */
    fun onQueryUpdated(query: String) {
        if (isItemsTab.value) {
            itemsQuery = query
            itemsFlow.value = Pager(PagingConfig(20)) {
                itemSearchRepository.pagedItemsByCodes(itemsQuery, params.itemIds)
            }.flow.cachedIn(viewModelContext)
            // The query shown in state is set from a launched coroutine, so it can land after the
            // pager has already been swapped.
            coroutineScope.launch {
                setState { copy(itemsSearchQuery = query) }
            }
        } else {
            kitsQuery = query
            kitsFlow.value = Pager(PagingConfig(20)) {
                kitSearchRepository.pagedKits(kitsQuery, params.itemIds)
            }.flow.cachedIn(viewModelContext)
            coroutineScope.launch {
                setState { copy(kitsSearchQuery = query) }
            }
        }
    }

    fun setTab(tabValue: String) {
        // Tab identity is the localised label text, compared with the same resources that built
        // the initial tab list.
        val isItems = tabValue == resourceProvider.getString(onekey.base.core.R.string.by_code)
        val isKits = tabValue == resourceProvider.getString(onekey.base.core.R.string.by_type)
        isItemsTab.value = isItems
        isKitsTab.value = isKits
        selectedTab.value = tabValue
    }

    /**
     * The result is set before the pop effect, so it is already stored when navigation leaves this
     * screen.
     */
    fun onNavigateBack() {
        resultNavigator.setResult(
            params.resultKey,
            TransferListResult(
                selectedItemIds.toList(),
                selectedKitIds.toList(),
            )
        )
        // pop comes from the inherited NavigationEffects, not from the two methods declared on the
        // data source.
        effect(repository.pop)
    }

    /**
     * Builds a toggle button. When transferIds is non-empty and fully selected, it shows the
     * multiple-items label and a click deselects them; otherwise it shows select-all and a click
     * adds them. The condition is checked again inside onClick because the selection can change
     * between building the button and the click.
     */
    fun confirmSelectionAction(): ActionButton {
        // An empty transferIds never counts as all selected, so the button then offers select-all.
        val allSelected = transferIds.isNotEmpty() && selectedItemIds.containsAll(transferIds)
        return ActionButton(
            text = if (allSelected) resourceProvider.getString(onekey.base.core.R.string.multiple_items_selected)
            else resourceProvider.getString(onekey.base.core.R.string.select_all_capitalize),
            onClick = {
                if (transferIds.isNotEmpty() && selectedItemIds.containsAll(transferIds)) {
                    transferIds.forEach { selectedItemIds.remove(it) }
                    // pendingKitId, when set, is deselected or selected in step with the items.
                    pendingKitId?.let { selectedKitIds.remove(it) }
                } else {
                    selectedItemIds.addAll(transferIds)
                    pendingKitId?.let { selectedKitIds.add(it) }
                }
                updateSelectedCounts()
            }
        )
    }

    /** Selects the item, or leaves it out when it was selected. */
    fun updateItemSelection(item: InventoryItemGroupSummary) {
        // remove returns false when the id was absent, and only then is it added; for example,
        // with {4, 7}, toggling 7 leaves {4} and toggling 9 gives {4, 9}.
        if (!selectedItemIds.remove(item.itemId)) selectedItemIds.add(item.itemId)
        updateSelectedCounts()
    }

    /** Selects the kit, or leaves it out when it was selected. */
    fun updateKitSelection(kit: Kit) {
        // Same toggle as for items, keyed by kit.id; it leaves emptyKitsAddedStateVisible
        // unchanged.
        if (!selectedKitIds.remove(kit.id)) selectedKitIds.add(kit.id)
        updateSelectedCounts()
    }
}
