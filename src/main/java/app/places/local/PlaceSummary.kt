package app.places.local

import sorting.SortableItem
import units2.SqlText

data class PlaceSummary (
    val name: String,
    val id: Long,
    val auditableItemsCount: Int?
) : SortableItem {
    // Place summaries sort by name; any other item sorts after this one.
    override fun compareTo(other: SortableItem): Int =
        if (other is PlaceSummary) SqlText.compare(name, other.name) else -1
}
