package onekey.inventory.data

/**
 * An inventory item as it is sent to be created or updated, its fields in the order that the multi-item add gives
 * them: the transfer list sends the kit that an item belongs to (groupId, -1 for none) when it takes the item out of
 * its kit; the add-item form and the multi-item add send new items.
 */
data class InventoryItemRequest(
    val manufacturerId: Long? = null,
    var categoryId: Long? = null,
    val divisionId: Long? = null,
    val groupId: Long? = null,
    val placeId: Long? = null,
    val modelNumber: String? = null,
    val imageUrl: String? = null,
    val serialNumber: String? = null,
    val itemDescription: String? = null,
    /** The item's own number (its tool number) and notes. */
    val itemNumber: String? = null,
    val notes: String? = null,
    // The item's purchase information, which the item detail's purchase information screen edits.
    val purchaseLocation: String? = null,
    val orderInformationImageUrl: String? = null,
    val itemizationImageUrl: String? = null,
    val price: Double? = null,
    /** The item's status: its id and its name. */
    val statusId: Int? = null,
    val statusName: String? = null,
    val datePurchased: java.util.Date? = null,
    // The item's next service date and the id of its alert frequency (how often it repeats), as its service date screen sets them.
    val serviceDate: java.util.Date? = null,
    /** Whether the item is a claimed tool of the account. */
    val isClaimed: Boolean = false,
    val barcode: String? = null,
    val serviceFrequency: Int? = null,
    val personId: Long? = null,
    // Two more that the multi-item add sends as false and null; no file names them.
    val isKit: Boolean = false,
    val quantity: Int? = null,
    /** The uploaded picture's reference, which the item's update sets. */
    var imageReferenceId: String? = null,
) {
    companion object {
        /**
         * A copy of [request] with the values whose bit in the mask (the last of [values]) is clear, each at its
         * position: 5 the model number, 6 the description, 9 the serial number, 10 the item's (tool) number.
         */
        @JvmStatic
        fun copyWith(request: InventoryItemRequest, vararg values: Any?): InventoryItemRequest {
            val mask = values.last() as Int
            fun <T> value(position: Int, kept: T): T = if (mask and (1 shl position) == 0) values[position] as T else kept
            return request.copy(
                modelNumber = value(5, request.modelNumber),
                itemDescription = value(6, request.itemDescription),
                serialNumber = value(9, request.serialNumber),
                itemNumber = value(10, request.itemNumber),
            )
        }
    }
}

/**
 * An inventory item as the choice of an item for a tracking tag lists it: its name, its number ([code]) and
 * description (its model and serial number), its status ([detail]) and picture, and whether it carries a tracker already.
 */
@kotlinx.parcelize.Parcelize
data class InventoryItemTrackingTagSummary(
    val itemId: Int,
    val name: String?,
    val code: String?,
    val description: String?,
    val detail: String?,
    val imageUrl: String?,
    val isTrackable: Boolean?,
) : android.os.Parcelable
