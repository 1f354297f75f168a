package items

/** An inventory item with its details, under the name that the item's barcode and tracker section imports. */
typealias InventoryItemDetails = app.inventory.dao.InventoryItemDetails
