package onekey.places.data

/** A row of the places list's paged query (app.places.local.PlaceListQuery): the place's [id] and its [type]. */
class PlaceListSummary(val id: Int, val type: Int)
