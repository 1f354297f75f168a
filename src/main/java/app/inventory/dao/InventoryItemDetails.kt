package app.inventory.dao

/** An item of the account's inventory with its details, under the InventoryItem table's column names. */
data class InventoryItemDetails(
    val itemId: Int,
    val modelNumber: String?,
    val itemDescription: String?,
    // The warranty's data (warranty services): registered serial number, purchase date, warranty length in years.
    val serialNumber: String? = null,
    val datePurchased: java.util.Date? = null,
    val warrantyLength: Int? = null,
    /** The kit that the item belongs to, if any. */
    val kitId: Long? = null,
    /** The person that the item is assigned to, if any. */
    val personId: Long? = null,
    /** The place that holds the item, if any. */
    val placeId: Long? = null,
    // The purchase information: where the item was bought, its price, and its order information and itemization images.
    val purchaseLocation: String? = null,
    val price: Double? = null,
    val orderInformationImageUrl: String? = null,
    val itemizationImageUrl: String? = null,
    /** When the item was last seen (the item info's last sync), if ever. */
    val lastSeen: java.util.Date? = null,
    /** The item's next service date and the id of its alert frequency, if set (the item's service date screen). */
    val serviceDate: java.util.Date? = null,
    val serviceAlertFrequency: Int? = null,
    /** The item's barcode, as the item barcode scan assigns it (the stand-in inventory table keeps none; the InventoryItem has a barcodeId column). */
    val barcode: String? = null,
    /** The item's product and its serial number's id (InventoryItem.productId/serialNumberId), which make its mpbid. */
    val productId: onekey.data.primitive.ProductId? = null,
    val serialNumberId: Int? = null,
    // The item's category, manufacturer, division and status (ids) and when it was added (the backend's "createdDate",
    // as it answers a new item), which the inventory filter's groups read.
    val categoryId: Long? = null,
    val manufacturerId: Long? = null,
    val divisionId: Long? = null,
    val status: Int? = null,
    @com.squareup.moshi.Json(name = "createdDate") val dateAdded: java.util.Date? = null,
    /** Whether the item reports itself: its tool instance is a connected (Bluetooth) tool or a tick, as the bulk sync sends it. */
    val isOneKeyOrTick: Boolean = false,
    /** The tool id that the item was added by (the tool-id scanner's), if any. */
    val toolId: String? = null,
) {
    val id: Long get() = itemId.toLong()
    /** The item's picture address (`imageUrl`, which the tool-id scanner's card shows); the table keeps none. */
    val image: String? get() = null
    val description: String? get() = itemDescription
    // What the item's widgets read: its purchase and last sighting, its title and its product family; the tracker
    // attached to it and its position, which the table keeps none of.
    val purchaseDate: java.util.Date? get() = datePurchased
    val lastSeenDate: java.util.Date? get() = lastSeen
    val name: String? get() = itemDescription
    val label: String get() = itemDescription ?: modelNumber.orEmpty()
    val locationIndex: onekey.data.primitive.ProductId? get() = productId
    val tick: Tick? get() = null
    val latitude: Double? get() = null
    val longitude: Double? get() = null
    val locationDate: java.util.Date? get() = null

    /** A tracker attached to the item: its id on the tool bus and when it was bought; its kind is its product. */
    data class Tick(val mpbid: onekey.data.primitive.Mpbid?, val purchaseDate: java.util.Date?) {
        val category: onekey.data.primitive.ProductId? get() = mpbid?.productId

        /** The tracker's mpbid as text, as the location history logs it. */
        fun asString(): String? = mpbid?.asString()
    }

    /** The item's picture and its identifying number (its serial number), as the tracking tag's attachment shows the item. */
    val url: String? get() = imageUrl
    val identifier: String? get() = serialNumber
    // What the multi-item add reads of a claimed item (its own description, picture, tool number and notes); the
    // table keeps none of them.
    val customDescription: String? get() = null
    val imageUrl: String? get() = image
    val itemNumber: String? get() = null
    val notes: String? get() = null
    // What the item's update compares and logs (its image's reference, its manufacturer, a custom item); the table keeps none.
    val imageReferenceId: String? get() = null
    val manufacturer: onekey.manufacturers.data.Manufacturer? get() = null
    val isCustom: Boolean get() = false

    /** An item found by what was looked up for it (the assignment's search). */
    data class LookedUpItemDetail(val lookedUpItem: InventoryItemDetails, val lookUp: String)

    /** Makes the screen of an item's details that [create]'s id names (the connected tool's item actions). */
    fun interface Factory {
        fun create(screenId: Int): androidx.fragment.app.Fragment
    }
}
