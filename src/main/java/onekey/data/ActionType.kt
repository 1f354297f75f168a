package onekey.data

/** What needs attention on an item, in the order of the inventory filter's actions group. */
enum class ActionType { MISSING, NEEDS_SERVICE, NOT_SEEN_X_DAYS, SEEN_OUTSIDE_GEOFENCE, LOW_COIN_CELL }
