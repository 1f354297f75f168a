package onekey.data

/** How the inventory list groups and orders its items, and the places whose items it shows (all when null). */
data class InventoryFilterOptions(
    val groupBy: GroupingType = GroupingType.CATEGORY,
    val orderBy: OrderingType = OrderingType.ITEM_DESCRIPTION,
    val placeIds: List<Long>? = null,
)

/** What the inventory list groups items by, beside their model number and manufacturer. */
enum class GroupingType { CATEGORY, DIVISION, MANUFACTURER, PERSON, PLACE }
