package util

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import colors.ColorResolver

/** A colour resource's colour, as the place location's geofence is drawn in. */
fun colorOf(colorRes: Int, context: Context) = ColorResolver.getColor(colorRes, context)

/** A map marker's icon from [bitmap] (the place location's geofence handles). */
fun bitmapDescriptorOf(bitmap: Bitmap) = BitmapDescriptorFactory.fromBitmap(bitmap)
