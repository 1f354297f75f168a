package placestore

/** The account's places, under the name that the place detail imports. */
typealias PlacesRepository = app.places.local.PlacesRepository
