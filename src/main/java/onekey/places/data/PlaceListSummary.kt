package onekey.places.data

/** A row of the places list's paged query (app.places.local.PlaceListQuery). */
class PlaceListSummary
