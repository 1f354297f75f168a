package inventoryitem

/** An item of the inventory with its details, under the name that the item screens' collectors import. */
typealias InventoryItemDetails = app.inventory.dao.InventoryItemDetails
