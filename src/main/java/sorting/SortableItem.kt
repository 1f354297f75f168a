package sorting

import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableSummary

/** A row of a searchable list that orders itself among the others. */
interface SortableItem : SearchableSummary {
    operator fun compareTo(other: SortableItem): Int
}
