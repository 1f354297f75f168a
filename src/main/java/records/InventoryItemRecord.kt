package records

/** A stored change of inventory items; nothing in the build reads one yet. */
class InventoryItemRecord

/** An item as a transfer lists it; nothing in the build reads one yet. */
class TransferInventoryItem
