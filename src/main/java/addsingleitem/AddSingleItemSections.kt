package addsingleitem

/** The item's name, which the form requires, and whether a save found it empty. */
internal data class AddSingleItemHeader(val name: String = "", val nameMissing: Boolean = false)

/** How many of the item the form adds. */
internal data class ItemQuantity(val count: Int = 1)

/** The item's description, model number and serial number. */
internal data class GeneralInfo(val description: String = "", val modelNumber: String = "", val serialNumber: String = "")

/** The item's assignment (person, place, kit), with the error that a check of it gives. */
internal data class AssignmentInfo(val errorText: String? = null)

/** What the form has entered, sent when it is saved. */
internal data class AddSingleItemRequest(
    val name: String? = null,
    val description: String? = null,
    val manufacturer: Long? = null,
    val modelNumber: String? = null,
    val serialNumber: String? = null,
    val barcode: String? = null,
    val categoryId: Long? = null,
    val divisionId: Long? = null,
    val personId: Long? = null,
    val kitId: Long? = null,
    val notes: String? = null,
    val customId: String? = null,
    val purchaseLocation: String? = null,
    val purchasePrice: Double? = null,
    val purchaseOrder: String? = null,
    val placeId: Long? = null,
    val vendor: String? = null,
    val purchaseDate: java.util.Date? = null,
    val warrantyExpiration: java.util.Date? = null,
    val reminderInterval: Int? = null,
    val isConsumable: Boolean? = null,
    val parentItemId: Long? = null,
    val imageUri: String? = null,
    val hasPhotos: Boolean = false,
    val hasAttachments: Boolean = false,
)
