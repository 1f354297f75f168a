package app.places.local

/** The places list's paged source of a query; no job reads it. */
class PlaceListSource
