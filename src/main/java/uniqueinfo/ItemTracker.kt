package uniqueinfo

import app.inventory.dao.InventoryItemDetails

/** Whether a tracker reports the item; the inventory table keeps none. */
internal val InventoryItemDetails.isTracked: Boolean get() = false

/** The tracker attached to the item ([InventoryItemDetails.tick]). */
internal val InventoryItemDetails.tracker: InventoryItemDetails.Tick? get() = tick
