package onekey.kits

import onekey.places.data.PlaceImpl

/**
 * A kit as its transfer loads it: its number under [name] and its name under [code], as the
 * transfer screen reads them.
 */
data class TransferKit(val id: Long, val name: String, val code: String?, val placeId: Long?)

/** The kits that a transfer loads. */
interface KitRepository {
    suspend fun loadKit(kitId: Long): TransferKit?
}

/** A place of the kit transfer's analytics event: its name, none without a place. */
fun toEventValue(place: PlaceImpl?): String? = place?.name
