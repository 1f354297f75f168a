package onekey.places.data

/** A place's geofence; the app's place table keeps none yet. */
class Geofence
