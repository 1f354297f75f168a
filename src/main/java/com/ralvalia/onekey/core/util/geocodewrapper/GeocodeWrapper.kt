package com.ralvalia.onekey.core.util.geocodewrapper

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The address of a point, from the phone's geocoder (the place location's pin); null where it knows none. */
class GeocodeWrapper(private val context: Context) {
    @Suppress("DEPRECATION")
    suspend fun geocode(latLng: LatLng): String? = withContext(Dispatchers.IO) {
        if (!Geocoder.isPresent()) return@withContext null
        runCatching { Geocoder(context).getFromLocation(latLng.latitude, latLng.longitude, 1) }.getOrNull()
            ?.firstOrNull()?.getAddressLine(0)
    }
}
