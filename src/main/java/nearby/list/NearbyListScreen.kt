package nearby.list

/** The nearby list's screen: the nearby activity's first screen, `tools.NearbyListFragment`. */
typealias NearbyListScreen = tools.NearbyListFragment

/** The kinds of devices that the nearby list's filter header offers. */
typealias NearbyFilterType = nearbymodel.NearbyFilterType
