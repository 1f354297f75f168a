package geo

/** A point's latitude and longitude, under the name that the list click listener imports. */
typealias Coordinates = onekey.places.data.GeofenceLatLng
