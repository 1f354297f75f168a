package kitlist

import inventory.InventoryItemDetails

/** What a kit list's rows call: a tapped kit, and the summary of two items that a row may show. */
interface KitListListener {
    fun onKitSelected(id: Long)

    fun formatSummary(option1: InventoryItemDetails, option2: InventoryItemDetails): String?
}
