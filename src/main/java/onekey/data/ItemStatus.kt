package onekey.data

/**
 * An item status as the app's database keeps it: looked up by its id, shown by its name.
 */
data class ItemStatus(
    val id: Int,
    val name: String?
)
