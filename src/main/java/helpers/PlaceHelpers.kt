package helpers

import onekey.places.data.PlaceImpl

/** The place with [personId] among its people. */
fun PlaceImpl.addPlaceId(personId: Long) = copy(personIds = personIds + personId)

/** The place without [personId] among its people. */
fun PlaceImpl.removePlaceId(personId: Long) = copy(personIds = personIds - personId)

/** [util.toPlaceRequest], under the package that the assigned people import. */
fun toPlaceRequest(placeType: Int, place: PlaceImpl) = util.toPlaceRequest(placeType, place)
