package com.ralvalia.mymilwaukee.inventorylist.filter

import options.FilterOption
import java.util.Comparator

// Options without items that are not selected sort last.
class GatherFilterOptionComparator : Comparator<FilterOption> {
    /**
     * compareValues puts false before true, so options with items or a selection come first. Order
     * within each group rests on a stable sort.
     */
    override fun compare(o1: FilterOption, o2: FilterOption): Int {
        return compareValues(
            o1.let { it.count == 0 && !it.isSelected },
            o2.let { it.count == 0 && !it.isSelected }
        )
    }
}
