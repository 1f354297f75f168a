package kitdata

import onekey.places.data.PlaceImpl

/** The place's id, or null for no place. */
fun PlaceImpl?.toPlaceId(): Int? = this?.id
