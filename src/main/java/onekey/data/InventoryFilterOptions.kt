package onekey.data

import app.inventory.dao.InventoryItemDetails
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * How the inventory list groups and orders its items, the places, the people, the kits, the categories, the
 * divisions, the manufacturers and the statuses whose items it shows (all when null), how recently the items
 * were added (all with ALL) and the text that the items' names are searched for (none when null).
 */
data class InventoryFilterOptions(
    val groupBy: GroupingType = GroupingType.CATEGORY,
    val orderBy: OrderingType = OrderingType.ITEM_DESCRIPTION,
    val placeIds: List<Long>? = null,
    val searchTerm: String? = null,
    val personIds: List<Long>? = null,
    val kitIds: List<Long>? = null,
    val categoryIds: List<Long>? = null,
    val divisionIds: List<Long>? = null,
    val manufacturerIds: List<Long>? = null,
    val statusIds: List<Long>? = null,
    val recentlyAddedType: ItemRecentlyAddedType = ItemRecentlyAddedType.ALL,
)

/** One per active filter (the places, the people, the kits, ..., how recently added); the search text doesn't count. */
fun InventoryFilterOptions.filterCount(): Int =
    listOfNotNull(placeIds, personIds, kitIds, categoryIds, divisionIds, manufacturerIds, statusIds).size +
        (if (recentlyAddedType != ItemRecentlyAddedType.ALL) 1 else 0)

/**
 * Whether the inventory list shows [item]: it is in one of the places, held by one of the people, in one of the kits,
 * categories, divisions, manufacturers and statuses picked, and added within the picked days before [now].
 */
fun InventoryFilterOptions.shows(item: InventoryItemDetails, now: Date = Date()): Boolean =
    (placeIds == null || placeIds.any { it == item.placeId }) && (personIds == null || personIds.any { it == item.personId }) &&
        (kitIds == null || kitIds.any { it == item.kitId }) && (categoryIds == null || categoryIds.any { it == item.categoryId }) &&
        (divisionIds == null || divisionIds.any { it == item.divisionId }) &&
        (manufacturerIds == null || manufacturerIds.any { it == item.manufacturerId }) &&
        (statusIds == null || statusIds.any { it == item.status?.toLong() }) &&
        recentlyAddedType.addedSince(now).let { since -> since == null || item.dateAdded?.after(since) == true }

/** The time after which an item counts as added [this] recently, as the places filter counts its days; null for ALL. */
private fun ItemRecentlyAddedType.addedSince(now: Date): Date? = when (this) {
    ItemRecentlyAddedType.ALL -> null
    ItemRecentlyAddedType.PAST_DAY -> 1
    ItemRecentlyAddedType.PAST_WEEK -> 7
    ItemRecentlyAddedType.PAST_30_DAYS -> 30
}?.let { days -> Date(now.time - TimeUnit.DAYS.toMillis(days.toLong())) }

/**
 * The order of [orderBy], as SortedGroupedItemQuery orders rows: by tool number (the table keeps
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
