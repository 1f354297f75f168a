package util

import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest

/** The request that writes [place] back with its own fields, as a place of type [placeType]. */
fun toPlaceRequest(placeType: Int, place: PlaceImpl) = PlaceRequest(
    placeName = place.name,
    placeType = placeType,
    placeNumber = place.jobNumber,
    startDate = place.startDate,
    endDate = place.endDate,
    latitude = place.latitude,
    longitude = place.longitude,
    address = place.address,
    addressLine = place.addressLine,
    phoneNumber = place.phoneNumber,
    imageUrl = place.imageUrl,
    divisionId = place.divisionId,
    personIds = place.personIds,
    geofence = place.geofence,
)
