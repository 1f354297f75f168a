package requests

import app.inventory.dao.InventoryItemDetails
import mappers.toInventoryItem

/** The item as it is sent to be updated ([toInventoryItem]), under the name that the service date screen calls. */
fun InventoryItemDetails.toRequest() = toInventoryItem()
