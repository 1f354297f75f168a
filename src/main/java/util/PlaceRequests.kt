package util

import onekey.places.data.PlaceImpl
import onekey.places.data.PlaceRequest

/** The request that writes [place] back with its own fields, as a place of type [placeType]. */
fun toPlaceRequest(placeType: Int, place: PlaceImpl) = PlaceRequest(
    placeName = place.name,
    typeId = placeType,
    placeNumber = place.jobNumber,
    startDate = place.startDate,
    endDate = place.endDate,
    geofence = place.geofence,
    personIds = place.personIds,
)
