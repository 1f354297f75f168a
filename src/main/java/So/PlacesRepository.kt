package So

/** The account's places, under the name that the inventory filter's view model imports. */
typealias PlacesRepository = app.places.local.PlacesRepository
