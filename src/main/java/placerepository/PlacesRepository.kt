package placerepository

/** The places repository, under the package that the assigned people import. */
typealias PlacesRepository = app.places.local.PlacesRepository
