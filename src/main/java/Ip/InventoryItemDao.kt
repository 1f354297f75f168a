package Ip

/** The inventory's items, under the name that the inventory filter's view model imports. */
typealias InventoryItemDao = onekey.inventory.dao.InventoryItemDao
