package onekey.data

/** How the inventory list groups and orders its items. */
data class InventoryFilterOptions(
    val groupBy: GroupingType,
    val orderBy: OrderingType,
)

/** What the inventory list groups items by, beside their model number and manufacturer. */
enum class GroupingType { CATEGORY, DIVISION, MANUFACTURER, PERSON, PLACE }
