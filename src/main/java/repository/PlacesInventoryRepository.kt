package repository

/** A place's items, under the name that the place edit imports. */
typealias PlacesInventoryRepository = app.places.local.PlacesInventoryRepository
