package app.inventory

/** The account's items as the audit's manual entry looks them up. */
interface InventoryItems {
    /** The id of the item with [barcode], or null when no item has it. */
    suspend fun deleteById(barcode: String): Int?
}
