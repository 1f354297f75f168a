package app.inventory.dao

/** An item of the account's inventory with its details, under the InventoryItem table's column names. */
class InventoryItemDetails(
    val itemId: Int,
    val modelNumber: String?,
    val itemDescription: String?,
)
