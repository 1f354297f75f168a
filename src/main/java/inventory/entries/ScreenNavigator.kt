package inventory.entries

/** The item entries view model's navigation: the screen's own effects, which it finishes by. */
typealias ScreenNavigator = InventoryEntriesScreen
