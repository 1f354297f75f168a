package onekey.inventory.dao

import javax.inject.Provider

/** The inventory table, as the generated providers hand it on. */
typealias InventoryItemDaoProvider = Provider<InventoryItemDao>
