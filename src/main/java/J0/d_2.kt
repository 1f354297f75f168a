package J0

/** The item entries screen's router, under the name that its host returns it. */
typealias d_2 = inventory.entries.InventoryEntriesScreen
