package model

/** A stored kit. */
data class KitDetails(
    val id: Long,
    val kitNumber: String,
    val kitName: String?,
    val notes: String?,
    val placeId: Long?,
    val imageUrl: String?,
    val dailyRate: Double? = null,
    val weeklyRate: Double? = null,
    val monthlyRate: Double? = null,
) {
    /** The kit's name, as a kit's items in a transfer title it. */
    val name: String? get() = kitName
}
