package places

import onekey.places.data.PlaceImpl

/** The account's stored places. */
interface PlaceRepository {
    suspend fun getPlace(placeId: Int): PlaceImpl?
}
