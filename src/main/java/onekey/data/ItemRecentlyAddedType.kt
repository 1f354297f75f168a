package onekey.data

/** How recently the items that the inventory filter lets through were added. */
enum class ItemRecentlyAddedType { ALL, PAST_DAY, PAST_WEEK, PAST_30_DAYS }
