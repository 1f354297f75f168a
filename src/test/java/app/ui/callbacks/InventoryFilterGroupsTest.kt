/*
 * Checks the inventory list's filter dialog against items served by the BackendServer. It covers
 * picking an ordering and a grouping, narrowing by status, category, manufacturer and division, by
 * the past week of added dates, and by a kit. Each test fills the server before openInventoryList,
 * waits until the synced list holds the expected count, and then opens the dialog with openFilter,
 * which waits for the option label that test needs. The dialog's See results button shows how many
 * items the picks keep. Clicking it closes the dialog and applies the picks to the list.
 */
package app.ui.callbacks

import app.signin.idleUntil
import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment
import com.ralvalia.mymilwaukee.inventorylist.filter.option
import kotlinx.coroutines.runBlocking
import onekey.data.GroupingType
import onekey.data.OrderingType
import onekey.inventory.list.InventoryListFragment
import onekey.inventory.list.openInventoryList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph
import time.defaultFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** The inventory filter's Sort by, Group by, Recently added, Status and Kits groups, in the filter that the list's Filter button opens. */
@RunWith(RobolectricTestRunner::class)
class InventoryFilterGroupsTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * The item descriptions in the list's current view state, or an empty list when the items are
     * null.
     */
    private fun InventoryListFragment.descriptions() = viewModel.viewState.items.orEmpty().map { it.itemDescription }

    /**
     * The dialog is looked for in both fragment managers, so it is found whichever one holds it.
     */
    private fun InventoryListFragment.dialogs() =
        (parentFragmentManager.fragments + childFragmentManager.fragments).filterIsInstance<InventoryListFilterDialogFragment>()

    /** The list, with its filter open once [label] shows. */
    private fun openFilter(list: InventoryListFragment, label: String): InventoryListFilterDialogFragment {
        list.binding.btnFilter.performClick()
        // Waits until exactly one dialog exists and it shows the label, since its option groups
        // fill in after it opens.
        idleUntil { list.dialogs().singleOrNull()?.option(label) != null }
        return list.dialogs().single()
    }

    @Test
    fun pickedOrderingSortsTheListAndGroupingIsKeptThroughClear() {
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "ZZ-1", "itemDescription" to "Angle grinder")
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "AA-2", "itemDescription" to "Saw")
        val list = graph.openInventoryList()
        // At first the list is sorted by description: "Angle grinder" before "Saw".
        idleUntil { list.descriptions().size == 2 } // synced, by description
        val filter = openFilter(list, "Model number")

        filter.option("Model number")!!.performClick()
        idleUntil { graph.filterOptions.currentInventoryFilters.orderBy == OrderingType.MODEL_NUMBER }
        // Ordering by model number puts AA-2 (Saw) before ZZ-1 (Angle grinder), the reverse of the
        // first order.
        idleUntil { list.descriptions() == listOf("Saw", "Angle grinder") }
        filter.option("Person")!!.performClick()
        idleUntil { graph.filterOptions.currentInventoryFilters.groupBy == GroupingType.PERSON }
        // The stored filter changes before the dialog's view state does, so the check mark is
        // waited for on its own.
        idleUntil { filter.option("Person")!!.isChecked } // shown picked (the view state, after the save), as a person sees it
        assertTrue(filter.option("Model number")!!.isChecked)

        // onClear is called on the view model directly, and the ordering and grouping are expected
        // to survive it.
        filter.viewModel.onClear()
        filter.binding.btnSeeResults.performClick()
        idleUntil { list.dialogs().isEmpty() }
        val kept = graph.filterOptions.currentInventoryFilters
        // Both values are compared as one pair, so a failure reports them together.
        assertEquals(OrderingType.MODEL_NUMBER to GroupingType.PERSON, kept.orderBy to kept.groupBy)
        assertEquals(listOf("Saw", "Angle grinder"), list.descriptions())
    }

    /** Each of a status, a category, a manufacturer and a division picked narrows the list further. */
    @Test
    fun pickingAStatusShowsTheSyncedItemsOfThatStatus() {
        // Item 7 has every attribute, and items 11, 10 and 9 each have one fewer, so each pick
        // drops one item. Item 8 is Available and is left out from the start.
        server.itemStatuses += listOf(mapOf("id" to 1, "name" to "Available"), mapOf("id" to 2, "name" to "In Use"))
        server.categories += mapOf("id" to 3, "name" to "Drills")
        server.manufacturers[4] = mapOf("id" to 4, "name" to "Maple Tools", "isPrimary" to false)
        server.divisions[5] = mapOf("divisionId" to 5, "divisionName" to "West Coast")
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "statusId" to 2,
            "categoryId" to 3, "manufacturerId" to 4, "divisionId" to 5)
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench", "statusId" to 1)
        server.inventoryItems += mapOf("itemId" to 9, "modelNumber" to "LV-300", "itemDescription" to "Laser level", "statusId" to 2, "categoryId" to 3, "manufacturerId" to 4)
        server.inventoryItems += mapOf("itemId" to 10, "modelNumber" to "RD-400", "itemDescription" to "Rotary drill", "statusId" to 2, "categoryId" to 3)
        server.inventoryItems += mapOf("itemId" to 11, "modelNumber" to "SW-500", "itemDescription" to "Saw", "statusId" to 2)
        val list = graph.openInventoryList()
        // The statuses have their own sync, and the filter reads them when it opens, so both
        // counts are waited for.
        idleUntil { list.descriptions().size == 5 && graph.itemStatuses.observe.value.size == 2 } // synced, with the statuses (their own sync), which the filter reads as it opens
        // The statuses, picked first, fill after the other groups that the test picks.
        val filter = openFilter(list, "In Use (4)")

        // After pick i the count is 4 - i: 4 In Use, then 3 of them Drills, then 2 of those from
        // the manufacturer, then 1 in the division.
        listOf("In Use (4)", "Drills (3)", "Maple Tools (2)", "West Coast (1)").forEachIndexed { picked, label ->
            filter.option(label)!!.performClick()
            // The button text is the count the picks keep, so it signals that each pick has been
            // applied before the next one.
            idleUntil { filter.binding.btnSeeResults.text == "See ${4 - picked} results" }
        }
        filter.binding.btnSeeResults.performClick()

        idleUntil { list.descriptions().size == 1 }
        assertEquals(listOf("Hammer drill"), list.descriptions())
    }

    /** A date [days] back, written as the backend writes dates (milliseconds: the app reads no finer fraction). */
    private fun daysAgo(days: Long) = defaultFormat().format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)))

    @Test
    fun pickingPastWeekShowsTheItemsAddedInIt() {
        // Seven and a half days back: out of the week. An item without its added date is in no week.
        val weekAndHalfDayAgo = defaultFormat().format(Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(180)))
        // Of the three items, only the Impact wrench, dated two days back, falls in the week,
        // which gives the "(1)" on the option.
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "createdDate" to weekAndHalfDayAgo)
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench", "createdDate" to daysAgo(2))
        server.inventoryItems += mapOf("itemId" to 9, "modelNumber" to "LV-300", "itemDescription" to "Level")
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 3 } // synced
        val filter = openFilter(list, "Past week (1)")

        filter.option("Past week (1)")!!.performClick()
        // This is the button's text for a count of one, wording included.
        idleUntil { filter.binding.btnSeeResults.text == "See 1 results" }
        filter.binding.btnSeeResults.performClick()

        idleUntil { list.descriptions() == listOf("Impact wrench") }
        assertEquals(listOf("Impact wrench"), list.descriptions())
    }

    @Test
    fun pickingAKitShowsItsItems() {
        // This kit entry carries no list of items; its one item comes from the database write
        // after the sync.
        server.kits += mapOf("id" to 4, "kitNumber" to "K-1", "kitName" to "Framing kit")
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill")
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench")
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 2 } // synced
        // Ties item 7 to kit 4 in the inventory database, so the kit's option counts one item.
        runBlocking { graph.inventoryDatabase.insertItems(4, listOf(7)) } // as the kit's Change items saves it
        val filter = openFilter(list, "Framing kit (1)")

        filter.option("Framing kit (1)")!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == "See 1 results" }
        filter.binding.btnSeeResults.performClick()

        // Only item 7, the Hammer drill, is linked to the kit.
        idleUntil { list.descriptions() == listOf("Hammer drill") }
        assertEquals(listOf("Hammer drill"), list.descriptions())
    }
}
