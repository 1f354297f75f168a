/*
 * Parcelable holder of a single shouldAddGeofence flag, so it fits in a Bundle.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaceLocationParams(
    val shouldAddGeofence: Boolean,
) : Parcelable
