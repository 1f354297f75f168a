package onekey.places.data

/** The account's places, as `GET accounts/me/places` answers; nothing in the build reads it. */
class PlacesResponse
