package onekey.inventory.data

/** An inventory item as it is sent to be created or updated; nothing in the build makes one yet. */
class InventoryItemRequest

/** A tracking tag with the items that carry it; nothing in the build reads one yet. */
class InventoryItemTrackingTagSummary
