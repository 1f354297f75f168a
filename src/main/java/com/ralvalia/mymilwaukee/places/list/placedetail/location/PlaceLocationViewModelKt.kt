/*
 * Converts geofence points and place summary coordinates into map LatLng values.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import app.places.local.PlaceSummaryFields
import com.google.android.gms.maps.model.LatLng
import onekey.places.data.GeofenceLatLng

/**
 * Keeps list order and size, one LatLng per point.
 */
fun List<GeofenceLatLng>.asLatLngs(): List<LatLng> =
    map { geofenceLatLng ->
        LatLng(geofenceLatLng.latitude, geofenceLatLng.longitude)
    }

val PlaceSummaryFields.latLng: LatLng?
    get() = latitude?.toDouble()?.let { lat ->
        longitude?.toDouble()?.let { lon -> LatLng(lat, lon) }
    }
