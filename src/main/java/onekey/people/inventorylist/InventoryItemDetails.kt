package onekey.people.inventorylist

/**
 * A row of a person's inventory list, as the view model makes it from an item; the fragment reads
 * it under the row's names (label, serial, info, detail, kit info).
 */
data class InventoryItemDetails(
    val id: Int,
    val titleResId: Int,
    val title: String,
    val reference: String?,
    val code: String,
    val hasCode: Boolean,
    val description: String,
    val hasDescription: Boolean,
    val notes: String,
    val hasNotes: Boolean,
    val icon: Int,
    val notesEmpty: Boolean,
    val quantity: Int,
    val hasQuantity: Boolean,
    val hasTimeStamp: Boolean,
    val statusText: String,
) {
    /** No image address: the row shows the item's state icon. */
    val hasImage: Boolean get() = false
    val imageUrl: String get() = ""
    val hasImageResource: Boolean get() = true
    val imageResId: Int get() = icon

    /** What the title shows (name, serial number or both). */
    val labelResId: Int get() = titleResId
    val serial: String get() = reference ?: code
    val info: String get() = description
    val hasInfo: Boolean get() = hasDescription
    val detail: String get() = notes
    val hasDetail: Boolean get() = hasNotes

    /** Who holds the item since when, shown once the item is handed out. */
    val kitInfo: String get() = statusText
    val hasKitInfo: Boolean get() = hasTimeStamp
}

/** [InventoryItemDetails], under the name that the fragment's adapter takes. */
typealias CrewItemDetail = InventoryItemDetails
