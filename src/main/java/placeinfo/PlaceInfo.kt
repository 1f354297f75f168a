package placeinfo

/** A place's information screen's data; no job reads it. */
class PlaceInfo
