/*
 * Renders the transfer list: a top bar, a search field, two tabs, and either a paged list or an
 * empty-state message for the active tab. All data comes from TransferListViewModel. Its state
 * flow drives the queries, counts and empty flags, and two StateFlows each hold the current paging
 * Flow, which the view model replaces whenever a query changes. The active tab is read from the
 * view model's isItemsTab and isKitsTab Compose states, which the tab row sets through setTab.
 * Both the toolbar arrow and system back go through onNavigateBack, which hands the selection back
 * as a result before leaving.
 */
package app.inventory.grouplist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.collectAsLazyPagingItems
import app.pager.rememberPagerState
import app.search.SearchBar
import app.search.TabRow
import app.transfer.EmptyState
import app.ui.components.AppColors
import app.ui.components.BackHandler
import app.ui.components.responsiveGutter
import app.ui.layout.responsivePadding
import onekey.base.core.R

@Composable
fun TransferListScreen(
    viewModel: TransferListViewModel
) {
    // Recomposes whenever the view model calls setState, so the counts, queries and empty flags
    // used below come from the latest snapshot.
    val state by viewModel.state.collectAsState()
    // The pager's page count follows the tab list, which the view model fills with two labels at
    // construction.
    val pagerState = rememberPagerState(state.transferListTabs.size)
    // The outer StateFlow emits a new paging Flow each time onQueryUpdated replaces it. Collecting
    // it as state lets the lines below subscribe to the new pager after a search change.
    val itemsFlow by viewModel.itemsFlow.collectAsState()
    val kitsFlow by viewModel.kitsFlow.collectAsState()
    val itemsPagingItems = itemsFlow.collectAsLazyPagingItems()
    val kitsPagingItems = kitsFlow.collectAsLazyPagingItems()

    // System back does the same as the toolbar arrow, so the selection result is set on either
    // exit path.
    BackHandler {
        viewModel.onNavigateBack()
    }

    Column {
        TopAppBar(
            title = { Text(text = stringResource(R.string.transfer_list_title)) },
            navigationIcon = {
                IconButton(onClick = { viewModel.onNavigateBack() }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        // Each tab keeps its own query, so the field shows the active tab's query, and
        // onQueryUpdated writes to whichever tab is active when the user types.
        SearchBar(
            query = if (viewModel.isItemsTab.value) state.itemsSearchQuery else state.kitsSearchQuery,
            onQueryChange = viewModel::onQueryUpdated,
            {},
            onClear = { viewModel.onQueryUpdated("") },
            false,
            hint = stringResource(R.string.search_hint_inventory),
        )
        TabRow(
            tabs = state.transferListTabs.map { it },
            pagerState = pagerState,
            backgroundColor = AppColors.primary,
            selectedContentColor = AppColors.onPrimary,
            indicatorColor = AppColors.onPrimary,
            unselectedContentColor = AppColors.onPrimaryMuted,
        ) { idx ->
            val tab = state.transferListTabs[idx]
            // The tab row reports a page index, which is mapped back to its label because setTab
            // identifies the tab by comparing label strings.
            viewModel.setTab(tab)
        }
        Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
            // If setTab received a label matching neither tab string, both flags are false and
            // this column stays empty.
            if (viewModel.isItemsTab.value) {
                // The items tab has only a search empty state; it has no separate message for
                // having nothing selected.
                if (!state.emptyItemsFromSearchStateVisible) {
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(responsiveGutter()),
                        modifier = Modifier.testTag("items_list").responsivePadding(responsiveGutter()),
                    ) {
                        // Read once for the whole list scope and passed to every row, so all rows
                        // get the same selected-items count, which is null only before the view
                        // model's init runs.
                        val selected = state.selectedTransferCount
                        // itemCount includes positions not yet loaded; indexing into the paging
                        // items triggers loading, and a null result is a placeholder that renders
                        // nothing.
                        items(count = itemsPagingItems.itemCount) { index ->
                            itemsPagingItems[index]?.let { item ->
                                InventoryGroupItemRenderer(
                                    item = item,
                                    selectedCount = selected,
                                    viewModel = viewModel
                                )
                            }
                        }
                    }
                } else {
                    EmptyState(
                        title = stringResource(R.string.no_results_title),
                        message = stringResource(R.string.no_results_properties_message),
                        false,
                        action = {}
                    )
                }
            } else if (viewModel.isKitsTab.value) {
                // An empty kit selection takes priority over an empty search result: when both
                // flags are set, only the empty-kits message is shown.
                if (state.emptyKitsAddedStateVisible || state.emptyKitsFromSearchStateVisible) {
                    if (state.emptyKitsAddedStateVisible) {
                        EmptyState(
                            title = stringResource(R.string.empty_kits_title),
                            message = stringResource(R.string.empty_kits_transfer_body),
                            false,
                            action = {},
                        )
                    } else {
                        EmptyState(
                            title = stringResource(R.string.empty_kits_filtered_title),
                            message = stringResource(R.string.empty_kits_filtered_message),
                            false,
                            action = {}
                        )
                    }
                } else {
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(responsiveGutter()),
                        modifier = Modifier.testTag("kits_list").responsivePadding(responsiveGutter()),
                    ) {
                        // Same pattern as the items list, but rows get the selected-kits count and
                        // use the kit renderer.
                        val kitsSelectedCount = state.selectedTransferKitCount
                        items(count = kitsPagingItems.itemCount) { index ->
                            kitsPagingItems[index]?.let { item ->
                                TransferItemRenderer(
                                    item = item,
                                    selectedCount = kitsSelectedCount,
                                    viewModel = viewModel
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
