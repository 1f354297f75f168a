package inventory

/** An inventory item with its details, under the name that the kit list's listener and the item widgets import. */
typealias InventoryItemDetails = app.inventory.dao.InventoryItemDetails
