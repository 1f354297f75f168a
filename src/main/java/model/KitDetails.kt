package model

/** A stored kit. */
data class KitDetails(
    val id: Long,
    val kitNumber: String,
    val kitName: String?,
    val notes: String?,
    val placeId: Long?,
    val imageUrl: String?,
)
