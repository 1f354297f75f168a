package app.devicedetail

/**
 * A product as the item detail's information rows show it: model number, description, item id,
 * barcode and serial number; whether the serial shows, may be changed ([serialEditable]) or added
 * ([canAddSerial]); the row's change text and what editing it does ([onEdit]).
 */
data class ProductInfo(
    val modelNumber: String?,
    val description: String?,
    val serialNumber: String?,
    val itemId: String? = null,
    val barcode: String? = null,
    val toolImage: String? = null,
    val showSerial: Boolean = true,
    val serialEditable: Boolean = false,
    val canAddSerial: Boolean = false,
    val changeText: String? = null,
    val onEdit: (() -> Unit)? = null,
)
