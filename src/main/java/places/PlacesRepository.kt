package places

/** The places store, under the name that the places filter's view model source imports. */
typealias PlacesRepository = app.places.local.PlacesRepository
