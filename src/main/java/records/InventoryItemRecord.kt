package records

/** A stored change of inventory items; nothing reads one. */
class InventoryItemRecord

/**
 * An item as a transfer and an item group's entries list it (the entries show its description and serial number; a
 * transfer's items screen its name, model number, barcode, kit and image).
 */
data class TransferInventoryItem(
    val id: Long,
    val itemDescription: String?,
    val serialNumber: String?,
    val name: String? = itemDescription,
    val modelNumber: String? = null,
    val barcode: String? = null,
    val kitId: Long? = null,
    val kitNumber: String? = null,
    val kitName: String? = null,
    val imageUrl: String? = null,
    val alertCount: Int? = null,
) {
    val itemId: Long get() = id
}
