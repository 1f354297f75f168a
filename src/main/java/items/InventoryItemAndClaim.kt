package items

/** An item created together with its ownership claim; nothing reads one. */
class InventoryItemAndClaim
