/*
 * Orders ordering options by ascending label; sortedWith is stable, so equal labels keep their
 * input order.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import options.FilterOption
import java.util.Comparator

class GatherOrderingComparator : Comparator<FilterOption> {
    override fun compare(o1: FilterOption, o2: FilterOption): Int {
        return compareValues(o1.label, o2.label)
    }
}
