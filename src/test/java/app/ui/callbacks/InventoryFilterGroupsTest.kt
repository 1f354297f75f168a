package app.ui.callbacks

import app.signin.idleUntil
import com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment
import com.ralvalia.mymilwaukee.inventorylist.filter.option
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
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
import time.defaultFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/** The inventory filter's Sort by, Group by, Recently added, Status and Kits groups, in the filter that the list's Filter button opens. */
@RunWith(RobolectricTestRunner::class)
class InventoryFilterGroupsTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    private fun InventoryListFragment.descriptions() = viewModel.viewState.items.orEmpty().map { it.itemDescription }

    private fun InventoryListFragment.dialogs() =
        (parentFragmentManager.fragments + childFragmentManager.fragments).filterIsInstance<InventoryListFilterDialogFragment>()

    /** The list, with its filter open once [label] shows. */
    private fun openFilter(list: InventoryListFragment, label: String): InventoryListFilterDialogFragment {
        list.binding.btnFilter.performClick()
        idleUntil { list.dialogs().singleOrNull()?.option(label) != null }
        return list.dialogs().single()
    }

    @Test
    fun pickedOrderingSortsTheListAndGroupingIsKeptThroughClear() {
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "ZZ-1", "itemDescription" to "Angle grinder")
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "AA-2", "itemDescription" to "Saw")
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 2 } // synced, by model number
        val filter = openFilter(list, "Model number")

        filter.option("Model number")!!.performClick()
        idleUntil { graph.filterOptions.currentInventoryFilters.orderBy == OrderingType.MODEL_NUMBER }
        filter.option("Description")!!.performClick()
        idleUntil { graph.filterOptions.currentInventoryFilters.orderBy == OrderingType.ITEM_DESCRIPTION }
        filter.option("Person")!!.performClick()
        idleUntil { graph.filterOptions.currentInventoryFilters.groupBy == GroupingType.PERSON }
        assertTrue(filter.option("Description")!!.isChecked)

        filter.viewModel.onClear()
        filter.binding.btnSeeResults.performClick()
        idleUntil { list.dialogs().isEmpty() && list.descriptions() == listOf("Angle grinder", "Saw") }
        val kept = graph.filterOptions.currentInventoryFilters
        assertEquals(OrderingType.ITEM_DESCRIPTION to GroupingType.PERSON, kept.orderBy to kept.groupBy)
        assertEquals(listOf("Angle grinder", "Saw"), list.descriptions())
    }

    @Test
    fun pickingAStatusShowsTheSyncedItemsOfThatStatus() {
        server.itemStatuses += listOf(mapOf("id" to 1, "name" to "Available"), mapOf("id" to 2, "name" to "In Use"))
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "statusId" to 2)
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench", "statusId" to 1)
        server.inventoryItems += mapOf("itemId" to 9, "modelNumber" to "LV-300", "itemDescription" to "Laser level", "statusId" to 2)
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 3 } // synced
        val filter = openFilter(list, "In Use (2)")

        filter.option("In Use (2)")!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == "See 2 results" }
        filter.binding.btnSeeResults.performClick()

        idleUntil { list.descriptions().size == 2 }
        assertEquals(listOf("Hammer drill", "Laser level"), list.descriptions())
    }

    /** A date [days] back, written as the backend writes dates (milliseconds: the app reads no finer fraction). */
    private fun daysAgo(days: Long) = defaultFormat().format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)))

    @Test
    fun pickingPastWeekShowsTheItemsAddedInIt() {
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "createdDate" to daysAgo(10))
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench", "createdDate" to daysAgo(2))
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 2 } // synced
        val filter = openFilter(list, "Past week (1)")

        filter.option("Past week (1)")!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == "See 1 results" }
        filter.binding.btnSeeResults.performClick()

        idleUntil { list.descriptions() == listOf("Impact wrench") }
        assertEquals(listOf("Impact wrench"), list.descriptions())
    }

    @Test
    fun pickingAKitShowsItsItems() {
        server.kits += mapOf("id" to 4, "kitNumber" to "K-1", "kitName" to "Framing kit")
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill")
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench")
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 2 } // synced
        runBlocking { graph.inventoryDatabase.insertItems(4, listOf(7)) } // as the kit's Change items saves it
        val filter = openFilter(list, "Framing kit (1)")

        filter.option("Framing kit (1)")!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == "See 1 results" }
        filter.binding.btnSeeResults.performClick()

        idleUntil { list.descriptions() == listOf("Hammer drill") }
        assertEquals(listOf("Hammer drill"), list.descriptions())
    }
}
