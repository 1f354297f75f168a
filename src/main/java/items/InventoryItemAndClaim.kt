package items

/** An item created together with its ownership claim; nothing in the build reads one. */
class InventoryItemAndClaim
