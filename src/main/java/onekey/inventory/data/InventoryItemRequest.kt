package onekey.inventory.data

/**
 * An inventory item as it is sent to be created or updated: the transfer list sends the kit that an
 * item belongs to (groupId, -1 for none) when it takes the item out of its kit; the add-item form sends a new item.
 */
data class InventoryItemRequest(
    val groupId: Long? = null,
    // The item's purchase information, which the item detail's purchase information screen edits.
    val purchaseLocation: String? = null,
    val orderInformationImageUrl: String? = null,
    val itemizationImageUrl: String? = null,
    val price: Double? = null,
    val datePurchased: java.util.Date? = null,
    // A new item, as the add-item form sends it: its name, model and serial numbers, barcode and the picked ids.
    val itemDescription: String? = null,
    val modelNumber: String? = null,
    val serialNumber: String? = null,
    val barcode: String? = null,
    val manufacturerId: Long? = null,
    val categoryId: Long? = null,
    val personId: Long? = null,
    val placeId: Long? = null,
    val divisionId: Long? = null,
    // The item's next service date and the id of its alert frequency (how often it repeats), as its service date screen sets them.
    val serviceDate: java.util.Date? = null,
    val serviceFrequency: Int? = null,
)

/** A tracking tag with the items that carry it; nothing in the build reads one yet. */
class InventoryItemTrackingTagSummary
