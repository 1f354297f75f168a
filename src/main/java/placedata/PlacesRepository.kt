package placedata

/** The places store, under the name that the vehicle details' view model source imports. */
typealias PlacesRepository = app.places.local.PlacesRepository
