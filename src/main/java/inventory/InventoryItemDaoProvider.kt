package inventory

/** The inventory items' provider, under the name that the claim's factory provider imports. */
typealias InventoryItemDaoProvider = onekey.inventory.dao.InventoryItemDaoProvider
