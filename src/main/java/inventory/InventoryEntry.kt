package inventory

/** One entry of an item's inventory list: its [name], [details], [amount] and [location], by its [id]. */
data class InventoryEntry(val id: Long, val name: String, val details: String?, val amount: String?, val location: String?)
