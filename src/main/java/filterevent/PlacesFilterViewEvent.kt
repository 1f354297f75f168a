package filterevent

/** What the places filter's view model asks its screen to do, under the name that the screen imports. */
typealias PlacesFilterViewEvent = events.FilterEvent
