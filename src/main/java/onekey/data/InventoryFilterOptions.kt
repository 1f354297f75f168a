package onekey.data

/**
 * How the inventory list groups and orders its items, the places whose items it shows (all when null)
 * and the text that the items' names are searched for (none when null).
 */
data class InventoryFilterOptions(
    val groupBy: GroupingType = GroupingType.CATEGORY,
    val orderBy: OrderingType = OrderingType.ITEM_DESCRIPTION,
    val placeIds: List<Long>? = null,
    val searchTerm: String? = null,
)

/** One per active filter (the places); the search text doesn't count. */
fun InventoryFilterOptions.filterCount(): Int = if (placeIds != null) 1 else 0

/** True exactly when filterCount() is above zero. */
fun InventoryFilterOptions.isFiltering() = filterCount() > 0

/** What the inventory list groups items by, beside their model number and manufacturer. */
enum class GroupingType { NONE, CATEGORY, DIVISION, MANUFACTURER, PERSON, PLACE }
