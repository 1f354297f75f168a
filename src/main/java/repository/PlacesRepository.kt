package repository

/** The places' repository, under the name that the place conversion screen imports. */
typealias PlacesRepository = app.places.local.PlacesRepository
