/*
 * Orders grouping options by ascending label through compareValues; equal labels compare as zero.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import options.FilterOption
import java.util.Comparator

class GatherGroupingComparator : Comparator<FilterOption> {
    override fun compare(o1: FilterOption, o2: FilterOption): Int {
        return compareValues(o1.label, o2.label)
    }
}
