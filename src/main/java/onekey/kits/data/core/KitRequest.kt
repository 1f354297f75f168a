package onekey.kits.data.core

/** What a kit is created or changed with: its number, name, notes, place and image. */
data class KitRequest(
    val kitNumber: String,
    val kitName: String?,
    val notes: String?,
    val placeId: Long?,
    val imageUrl: String?,
)
