package records

/** A stored change of inventory items; nothing in the build reads one. */
class InventoryItemRecord

/** An item as a transfer and an item group's entries list it (the entries show its description and serial number). */
data class TransferInventoryItem(val id: Long, val itemDescription: String?, val serialNumber: String?)
