package onekey.inventory.orphantools.data

/**
 * The body of `PUT mobile/bratenor`: the items that a person ([userPersonId]) holds at a place ([placeId]), which they
 * leave, go to another person ([newPersonId]) at a place ([newPlaceId]).
 */
data class RemovePersonRequest(val placeId: Long, val userPersonId: Long, val newPersonId: Long, val newPlaceId: Long)
