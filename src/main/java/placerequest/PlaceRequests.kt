package placerequest

import onekey.places.data.PlaceRequest

/** The request with [personId] among its people. */
fun PlaceRequest.addPersonId(personId: Long) = copy(personIds = personIds.orEmpty() + personId)
