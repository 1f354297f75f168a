/*
 * Holds one immutable snapshot of the transfer screen: per-tab search queries, empty-state flags,
 * selection counts that start as null, and tab labels.
 */
package app.inventory.grouplist

data class TransferListState(
    val itemsSearchQuery: String,
    val kitsSearchQuery: String,
    val emptyKitsAddedStateVisible: Boolean,
    val emptyItemsFromSearchStateVisible: Boolean,
    val emptyKitsFromSearchStateVisible: Boolean,
    val selectedTransferCount: Int?,
    val selectedTransferKitCount: Int?,
    val transferListTabs: List<String>,
)
