/*
 * Provides a fallback map coordinate and a GoogleMap extension returning an absolute coordinate
 * difference.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlin.math.abs

internal val defaultLocation = LatLng(43.092532, -88.074492)

internal fun GoogleMap.width(): Double = abs(f().g().d.d - f().g().c.d)
