package onekey.places.data

/** An item of the account's inventory as the places screens see it. */
data class PlacesInventoryItem(
    /** Whether the item reports itself (a connected tool or a tracking tick). */
    val isOneKeyOrTick: Boolean,
)
