package filterevents

/** What the places filter's view model asks its screen to do, under the name that it imports. */
typealias Action = events.FilterEvent
