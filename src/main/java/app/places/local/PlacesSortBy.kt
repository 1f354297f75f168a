package app.places.local

/** The orders of the places list (PlaceListQuery). */
enum class PlacesSortBy {
    NAME,
    TOTAL_ITEMS,
    DIVISION,
    TOTAL_PEOPLE,
    TYPE,
    NEEDS_ATTENTION,
}
