package nk

/** The account's kits, under the name that the inventory filter's view model imports. */
typealias KitRepository = kits.KitRepository
