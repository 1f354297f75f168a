package com.ralvalia.mymilwaukee.places.list.placedetail.location

import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion

/**
 * The map calls of the place location's fragment under the shrunk names that it calls them by, joined to the served
 * maps API. The shrunk code names no setter, so each is chosen from what the screen does with it: the map that sets a
 * place's location shows its zoom controls, a tap on it places the pin, the zoom follows the camera once it stops, and
 * the geofence's handles are drawn over its outline.
 */
fun UiSettings.E(enabled: Boolean) = setZoomControlsEnabled(enabled)

fun GoogleMap.o(onClick: (LatLng) -> Unit) = setOnMapClickListener { onClick(it) }

fun GoogleMap.k(onIdle: () -> Unit) = setOnCameraIdleListener { onIdle() }

var MarkerOptions.K1: Float
    get() = zIndex
    set(value) {
        zIndex(value)
    }

/** `width()`'s map calls: the projection, its visible region, that region's far left and far right corners, a corner's longitude. */
internal fun GoogleMap.f(): Projection = projection

internal fun Projection.g(): VisibleRegion = visibleRegion

internal val VisibleRegion.c: LatLng get() = farLeft

internal val VisibleRegion.d: LatLng get() = farRight

internal val LatLng.d: Double get() = longitude

/** Where the map starts when neither the place nor the phone has a location: the `defaultLocation`. */
internal val DEFAULT_LOCATION get() = defaultLocation
