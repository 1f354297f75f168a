package onekey.places.data

/** A corner of a place's geofence. */
data class GeofenceLatLng(val latitude: Double, val longitude: Double)
