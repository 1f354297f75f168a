package placefilters

/** The places filter's options under the names that PlacesFilterOptions uses. */
typealias SortOption = app.places.local.PlacesSortBy

typealias RecentlyAddedOption = app.places.local.RecentlyAddedType
