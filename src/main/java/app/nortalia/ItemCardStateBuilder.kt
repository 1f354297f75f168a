/*
 * Produces a state with the item card shown and Done enabled, filled from an inventory item's
 * details and its URL and id.
 */
package app.nortalia

import app.inventory.dao.InventoryItemDetails

/** Creates the visible-card UI state from inventory item details. */
internal class ItemCardStateBuilder(
    val item: InventoryItemDetails,
    val itemUrl: String,
    val itemId: Int
) : suspend (NortaLiaViewState) -> NortaLiaViewState {
    /**
     * Ignores the previous state; every field is rebuilt, and a null description or model number
     * becomes an empty string.
     */
    override suspend fun invoke(previous: NortaLiaViewState): NortaLiaViewState =
        NortaLiaViewState(
            cardVisible = true,
            isDoneEnabled = true,
            itemDescription = item.description.orEmpty(),
            itemUrl = itemUrl,
            modelNumber = item.modelNumber.orEmpty(),
            itemId = itemId
        )
}
