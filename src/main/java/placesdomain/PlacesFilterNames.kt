package placesdomain

/** The places filter's orders, ages and the places store, under the names that its view model imports. */
typealias PlaceSortBy = app.places.local.PlacesSortBy
typealias PlaceRecentlyAdded = app.places.local.RecentlyAddedType
typealias PlacesRepository = app.places.local.PlacesRepository
