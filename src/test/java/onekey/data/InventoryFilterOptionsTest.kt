package onekey.data

import app.inventory.dao.InventoryItemDetails
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules by which the inventory filter's groups let items through, and count as filters. */
class InventoryFilterOptionsTest {

    private val now = Date(1_800_000_000_000)
    private fun daysAgo(days: Int) = Date(now.time - TimeUnit.DAYS.toMillis(days.toLong()) + 1)

    private val drill = InventoryItemDetails(1, "HD", "Drill", categoryId = 3, manufacturerId = 4, divisionId = 5, status = 6, dateAdded = daysAgo(1))
    private val saw = InventoryItemDetails(2, "SW", "Saw", categoryId = 30, manufacturerId = 40, divisionId = 50, status = 60, dateAdded = daysAgo(8))
    private val undated = InventoryItemDetails(3, "LV", "Level")

    private fun InventoryFilterOptions.shown() = listOf(drill, saw, undated).filter { shows(it, now) }.map { it.itemId }

    @Test
    fun eachGroupLetsThroughOnlyTheItemsOfAPickedOption() {
        assertEquals(listOf(1, 2, 3), InventoryFilterOptions().shown())
        assertEquals(listOf(1), InventoryFilterOptions(categoryIds = listOf(3)).shown())
        assertEquals(listOf(2), InventoryFilterOptions(manufacturerIds = listOf(40)).shown())
        assertEquals(listOf(1, 2), InventoryFilterOptions(divisionIds = listOf(5, 50)).shown())
        // The groups are joined: an item passes each that is picked.
        assertEquals(emptyList<Int>(), InventoryFilterOptions(categoryIds = listOf(3), statusIds = listOf(60)).shown())
    }

    @Test
    fun recentlyAddedCountsDaysBackFromNowAndLeavesOutUndatedItems() {
        assertEquals(listOf(1), InventoryFilterOptions(recentlyAddedType = ItemRecentlyAddedType.PAST_WEEK).shown())
    }

    @Test
    fun eachPickedGroupCountsOnceAndAllAddedTimesCountNone() {
        assertEquals(0, InventoryFilterOptions(searchTerm = "drill").filterCount())
        assertEquals(
            6,
            InventoryFilterOptions(
                placeIds = listOf(1), categoryIds = listOf(3, 30), divisionIds = listOf(5), manufacturerIds = listOf(4),
                statusIds = listOf(6), recentlyAddedType = ItemRecentlyAddedType.PAST_WEEK,
            ).filterCount(),
        )
    }
}
