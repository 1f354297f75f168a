package app.places.local

/** How recently a place was added, for the places filter; ALL turns the filter off. */
enum class RecentlyAddedType {
    ALL,
    PAST_DAY,
    PAST_WEEK,
    PAST_30_DAYS,
}
