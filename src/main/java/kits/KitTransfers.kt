package kits

import onekey.places.data.PlaceImpl

/** The transfers that a kit has been in. */
interface KitTransferRepository {
    suspend fun getTransferCount(kitId: Long): Int
}

/** Where a kit is, as its detail reports it when it has loaded. */
data class KitPlace(val placeId: Int, val name: String)

fun toKitPlace(place: PlaceImpl?): KitPlace? = place?.let { KitPlace(it.id, it.name) }
