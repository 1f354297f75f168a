package onekey.inventory.fat

/** An item of the inventory with all its details, as the item info screen reads it. */
typealias FatInventoryItem = app.inventory.dao.InventoryItemDetails
