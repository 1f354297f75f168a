package onekey.inventory.data

/**
 * An inventory item as it is sent to be created or updated: the transfer list sends the kit that an
 * item belongs to (groupId, -1 for none) when it takes the item out of its kit.
 */
data class InventoryItemRequest(
    val groupId: Long? = null,
    // The item's purchase information, which the item detail's purchase information screen edits.
    val purchaseLocation: String? = null,
    val orderInformationImageUrl: String? = null,
    val itemizationImageUrl: String? = null,
    val price: Double? = null,
    val datePurchased: java.util.Date? = null,
)

/** A tracking tag with the items that carry it; nothing in the build reads one yet. */
class InventoryItemTrackingTagSummary
