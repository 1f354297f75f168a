package mapping

import app.inventory.dao.InventoryItemDetails
import mappers.toInventoryItem

/** The item as it is sent to be updated ([toInventoryItem]), under the name that the item's barcode removal calls. */
fun InventoryItemDetails.toInventoryItemRequest() = toInventoryItem()
