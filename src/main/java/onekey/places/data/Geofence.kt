package onekey.places.data

/** A place's geofence: its corners, in order; the app's place table keeps none yet. */
class Geofence(val points: List<GeofenceLatLng>)
