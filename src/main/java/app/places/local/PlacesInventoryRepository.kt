package app.places.local

/** The places' inventory items ([PlacesInventoryItems]), under the name that the place edit, the place inventory list's source and the item scan import. */
typealias PlacesInventoryRepository = PlacesInventoryItems
