package onekey.places.data

/** The account's places, as `GET accounts/me/places` answers; nothing reads it. */
class PlacesResponse
