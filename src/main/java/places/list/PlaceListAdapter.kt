package places.list

/** The places list, whose rows open a place, under the name that the list click listener imports. */
typealias PlaceListAdapter = PlaceListFragment
