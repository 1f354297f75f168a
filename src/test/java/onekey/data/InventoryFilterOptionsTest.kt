package onekey.data

import app.inventory.dao.InventoryItemDetails
import java.util.Date
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules by which the inventory filter's recently added lets items through, and its groups count as filters. */
class InventoryFilterOptionsTest {

    private val now = Date(1_800_000_000_000)
    private fun daysAgo(days: Int) = Date(now.time - TimeUnit.DAYS.toMillis(days.toLong()) + 1)

    private val drill = InventoryItemDetails(1, "HD", "Drill", dateAdded = daysAgo(1))
    private val saw = InventoryItemDetails(2, "SW", "Saw", dateAdded = daysAgo(8))
    private val undated = InventoryItemDetails(3, "LV", "Level")

    private fun InventoryFilterOptions.shown() = listOf(drill, saw, undated).filter { shows(it, now) }.map { it.itemId }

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
