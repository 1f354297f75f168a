package itemutil

import app.util.Helpers
import inventoryitem.InventoryItemDetails

/** The item's id on the tool bus ([Helpers.toMpbid]), in the form that the item screens' collectors call. */
fun InventoryItemDetails.toMpbid() = Helpers.toMpbid(this)
