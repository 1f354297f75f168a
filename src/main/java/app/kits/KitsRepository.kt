package app.kits

/** [kits.KitRepository] under the name that the kit's items in a transfer take. */
typealias KitsRepository = kits.KitRepository
