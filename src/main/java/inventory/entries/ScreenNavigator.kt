package inventory.entries

/** The item entries view model's navigation: the screen's own effects and an entry's item detail. */
typealias ScreenNavigator = EntryNavigator
