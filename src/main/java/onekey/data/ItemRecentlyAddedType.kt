package onekey.data

/** How recently the items that the inventory filter lets through were added: the places filter's options. */
typealias ItemRecentlyAddedType = app.places.local.RecentlyAddedType
