package app.places.local

/** The places list's paged source of a query; no job in the build reads it. */
class PlaceListSource
