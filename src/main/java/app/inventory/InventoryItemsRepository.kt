package app.inventory

/** [onekey.inventory.dao.InventoryItemDao] under the name that a kit's items in a transfer take. */
typealias InventoryItemsRepository = onekey.inventory.dao.InventoryItemDao
