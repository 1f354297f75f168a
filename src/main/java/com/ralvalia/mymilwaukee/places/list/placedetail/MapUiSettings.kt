package com.ralvalia.mymilwaukee.places.list.placedetail

import com.google.android.gms.maps.UiSettings

/** The UI settings' delegate, as the place detail's map reads it (the settings themselves). */
val UiSettings.c: UiSettings get() = this

/** The detail's map takes no gestures: a tap on its card opens the place's location. */
fun UiSettings.P() = setAllGesturesEnabled(false)

/** Shows or hides the map toolbar. */
fun UiSettings.a(enabled: Boolean) = setMapToolbarEnabled(enabled)
