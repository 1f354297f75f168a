package onekey.data

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule by which the inventory filter's groups count as filters (the transfer list's filter badge shows the count). */
class InventoryFilterOptionsTest {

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
