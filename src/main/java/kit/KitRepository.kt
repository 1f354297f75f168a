package kit

/** The account's kits, under the name that the place detail imports. */
typealias KitRepository = kits.KitRepository
