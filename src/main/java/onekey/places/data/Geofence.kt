package onekey.places.data

/** A place's geofence: its corners, in order, as the place table keeps them (`place_geofence`). */
class Geofence(val points: List<GeofenceLatLng>)
