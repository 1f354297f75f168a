package items

/** An inventory item that a kit holds. */
data class KitItem(
    val modelNumber: String?,
    val itemDescription: String?,
    val id: Int,
)
