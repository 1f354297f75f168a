/*
 * Publishes one group's items as the screen's state, starting from an empty list. Every list that
 * the inventory emits for the kit is narrowed to the group's ids before it replaces the state.
 */
package pelviza

import app.transfer.kit.TransferKitItemsNavigator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mvi.MviViewModel
import onekey.inventory.dao.InventoryItemDao
import app.inventory.dao.InventoryItemDetails
import onekey.places.transfer.transferkitduplicateitems.TransferDuplicateItemsParams
import settings.AppSettingsStore

/** The items of one group of a kit's items (the kit's items of one kind): the group's ids, as stored. */
class TransferDuplicateItemsViewModel(
    coroutineScope: AppSettingsStore,
    inventory: InventoryItemDao,
    val navigation: TransferKitItemsNavigator,
    params: TransferDuplicateItemsParams,
) : MviViewModel<List<InventoryItemDetails>>(coroutineScope, emptyList()) {

    init {
        val summary = params.itemGroupSummary
        // The stored ids are comma-separated, and entries that are not numbers are dropped, so
        // "12, x,7" gives [12, 7]. With no id string at all, the summary's single itemId stands
        // alone.
        val ids = summary.itemIdsAsString?.split(",")?.mapNotNull { it.trim().toLongOrNull() } ?: listOf(summary.itemId)
        // Without a kitId nothing is observed, and the state stays the empty list.
        summary.kitId?.let { kitId ->
            inventory.observeItemsByGroup(kitId).onEach { items -> setState { items.filter { it.id in ids } } }
                .launchIn(coroutineScope)
        }
    }
}
