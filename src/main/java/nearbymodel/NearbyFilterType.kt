package nearbymodel

/**
 * The kinds of devices that the nearby list's filter header (`onekey.nearby.list.NearbyFilterHeaderView`) offers: all
 * of them, the ONE-KEY tools, or the equipment trackers.
 */
enum class NearbyFilterType { ALL, ONE_KEY, EQUIPMENT_TRACKER }
