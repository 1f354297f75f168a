package placeinfo

/** A place's information screen's data; no job in the build reads it. */
class PlaceInfo
