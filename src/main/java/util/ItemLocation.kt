package util

import app.util.Helpers
import inventory.InventoryItemDetails

/** The item's id on the tool bus ([Helpers.toMpbid]). */
fun toMpbid(item: InventoryItemDetails) = Helpers.toMpbid(item)

/** Whether the item has a known position with the time it was taken. */
fun InventoryItemDetails.hasCoordinates() = latitude != null && longitude != null && locationDate != null
