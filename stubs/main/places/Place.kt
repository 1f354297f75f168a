package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/** Stand-in (see `api.Places`): a place that the Places service finds, with the fields that the app asks for. */
class Place(val name: String?, val address: String?, val latLng: LatLng?) {
    enum class Field { NAME, ADDRESS, LAT_LNG }
}
