package uniqueinfo

import app.inventory.dao.InventoryItemDetails

/** Whether a tracker reports the item, and the tracker attached to it (the item's barcode and tracker section); the item's table keeps neither. */
val InventoryItemDetails.isTracked: Boolean get() = false
val InventoryItemDetails.tracker: String? get() = null
