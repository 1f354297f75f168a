package com.ralvalia.mymilwaukee.inventorylist.filter

import filtering.FilterOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order of the inventory filter's places and people (the first commit's GatherFilterOptionComparator). */
class FilterOptionOrderTest {

    private fun option(name: String, count: Int, selected: Boolean = false) = FilterOption(name, 0, selected, count, 0, true)

    @Test
    fun optionsThatLetNoItemThroughAndAreNotPickedGoLastKeepingTheirOrder() {
        val options = listOf(option("Attic", 0), option("Barn", 2), option("Cellar", 0, selected = true), option("Depot", 0), option("Van", 1))
        assertEquals(listOf("Barn", "Cellar", "Van", "Attic", "Depot"), options.sortedWith(GatherFilterOptionComparator()).map { it.name })
    }
}
