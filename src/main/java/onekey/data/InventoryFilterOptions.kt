package onekey.data

import app.inventory.dao.InventoryItemDetails

/**
 * How the inventory list groups and orders its items, the places, the people and the kits whose items
 * it shows (all when null) and the text that the items' names are searched for (none when null).
 */
data class InventoryFilterOptions(
    val groupBy: GroupingType = GroupingType.CATEGORY,
    val orderBy: OrderingType = OrderingType.ITEM_DESCRIPTION,
    val placeIds: List<Long>? = null,
    val searchTerm: String? = null,
    val personIds: List<Long>? = null,
    val kitIds: List<Long>? = null,
)

/** One per active filter (the places, the people, the kits); the search text doesn't count. */
fun InventoryFilterOptions.filterCount(): Int = listOfNotNull(placeIds, personIds, kitIds).size

/** Whether the inventory list shows [item]: it is in one of the places, held by one of the people and in one of the kits picked. */
fun InventoryFilterOptions.shows(item: InventoryItemDetails): Boolean =
    (placeIds == null || placeIds.any { it == item.placeId }) && (personIds == null || personIds.any { it == item.personId }) &&
        (kitIds == null || kitIds.any { it == item.kitId })

/**
 * The order of [orderBy], as the first commit's SortedGroupedItemQuery orders rows: by tool number (the table keeps
 * none, so by what follows it), model number or description, then the others; a missing value first, as SQLite sorts NULL.
 */
fun InventoryFilterOptions.itemOrder(): Comparator<InventoryItemDetails> = when (orderBy) {
    OrderingType.TOOL_NUMBER, OrderingType.MODEL_NUMBER -> compareBy({ it.modelNumber }, { it.itemDescription })
    OrderingType.ITEM_DESCRIPTION -> compareBy({ it.itemDescription }, { it.modelNumber })
}

/** True exactly when filterCount() is above zero. */
fun InventoryFilterOptions.isFiltering() = filterCount() > 0

/** What the inventory list groups items by, beside their model number and manufacturer. */
enum class GroupingType { NONE, CATEGORY, DIVISION, MANUFACTURER, PERSON, PLACE }
