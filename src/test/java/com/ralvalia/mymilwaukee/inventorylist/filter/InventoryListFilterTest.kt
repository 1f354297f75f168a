package com.ralvalia.mymilwaukee.inventorylist.filter

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.ComponentDialog
import androidx.core.view.children
import app.divisions.data.DivisionEntity
import app.filters.FilterOptionsStore2
import app.manufacturer.ManufacturerEntity
import app.signin.idleUntil
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import filtering.FilterOption
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import onekey.inventory.list.InventoryListFragment
import onekey.inventory.list.openInventoryList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import person.model.InsertOrUpdatePersonCoroutine
import person.model.PersonEntity
import stubs.backend.BackendServer
import stubs.backend.graph

/** The inventory list's filter, opened from the list's Filter button, over the items that the bulk sync brought. */
@RunWith(RobolectricTestRunner::class)
class InventoryListFilterTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @Before
    fun account() {
        server.places += mapOf("placeId" to 3, "placeName" to "North yard", "typeId" to 1, "createdOn" to "2026-01-05T08:00:00.000Z")
        server.places += mapOf("placeId" to 4, "placeName" to "Van", "typeId" to 4, "createdOn" to "2026-01-05T08:00:00.000Z")
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "placeId" to 3)
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench", "placeId" to 4)
        server.inventoryItems += mapOf("itemId" to 9, "modelNumber" to "LV-300", "itemDescription" to "Laser level", "placeId" to 3)
    }

    @After
    fun stop() = server.close()

    private fun InventoryListFragment.descriptions() = viewModel.viewState.items.orEmpty().map { it.itemDescription }

    private fun InventoryListFragment.filter() =
        (parentFragmentManager.fragments + childFragmentManager.fragments).filterIsInstance<InventoryListFilterDialogFragment>().singleOrNull()

    /** The synced list, with its filter open on [label] picked (the place North yard unless told), counting [results]. */
    private fun pickNorthYard(label: String = "North yard (2)", results: String = "See 2 results"): Pair<InventoryListFragment, InventoryListFilterDialogFragment> {
        val list = graph.openInventoryList()
        // The list follows the start-up sync's items; the filter reads them once stored.
        idleUntil { list.descriptions().size == 3 }
        list.binding.btnFilter.performClick()
        idleUntil { list.filter()?.option(label) != null }
        val filter = list.filter()!!
        filter.option(label)!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == results }
        // The filter's own load on opening, ending after the pick, keeps the pick's count.
        idleUntil { filter.viewModel.coroutineContext.job.children.none() }
        assertEquals(results, filter.binding.btnSeeResults.text.toString())
        return list to filter
    }

    @Test
    fun pickingAPlaceShowsTheItemsItHolds() {
        val (list, filter) = pickNorthYard()
        filter.binding.btnSeeResults.performClick()

        // The list follows the saved pick in its own time, which may end after the filter has closed.
        idleUntil { list.filter() == null && list.descriptions().size == 2 }
        assertEquals(listOf("Hammer drill", "Laser level"), list.descriptions())
        // Kept in the app's preferences, where a store made again (as at the next start) reads it.
        val stored = FilterOptionsStore2(graph.preferenceStore.get(), graph.moshi, CoroutineScopeModule_ProvideIOCoroutineScopeFactory.get())
        assertEquals(listOf(3L), stored.currentInventoryFilters.placeIds)
    }

    @Test
    fun resetClearsThePickAndCountsEveryItemAgain() {
        val (list, filter) = pickNorthYard()
        filter.binding.toolBar.menu.performIdentifierAction(com.ralvalia.mymilwaukee.R.id.filterReset, 0)

        idleUntil { filter.binding.btnSeeResults.text == "See 3 results" }
        filter.binding.btnSeeResults.performClick()
        idleUntil { list.filter() == null && list.descriptions().size == 3 }
        assertEquals(null, graph.filterOptions.currentInventoryFilters.placeIds)
    }

    @Test
    fun closingTheFilterWithoutItsResultsPutsBackTheOptionsItOpenedWith() {
        val (list, filter) = pickNorthYard()
        filter.dismiss()

        idleUntil { list.descriptions().size == 3 }
        assertEquals(null, graph.filterOptions.currentInventoryFilters.placeIds)
    }

    @Test
    fun backOnTheFilterPutsBackTheOptionsItOpenedWith() {
        val (list, filter) = pickNorthYard()
        (filter.requireDialog() as ComponentDialog).onBackPressedDispatcher.onBackPressed()

        idleUntil { list.filter() == null }
        assertEquals(null, graph.filterOptions.currentInventoryFilters.placeIds)
        idleUntil { list.descriptions().size == 3 }
    }

    /** A filter that lets no item through leaves the list empty with its own text, not the one of an account without inventory. */
    @Test
    fun aFilterWithoutResultsSaysSoInPlaceOfNoInventory() {
        val (list, filter) = pickNorthYard("Past day (0)", "See 0 results")
        filter.binding.btnSeeResults.performClick()

        idleUntil { list.filter() == null && list.binding.tvEmptyInventory.visibility == View.VISIBLE }
        assertEquals("No inventory for the selected filter", list.binding.tvEmptyInventory.text.toString())
    }

    /** The people who hold items stand by name, case not counted, as the people list and the person picker order them; one picked narrows the list. */
    @Test
    fun thePeopleWhoHoldItemsAreOrderedByNameWhateverTheirCase() {
        server.inventoryItems += mapOf("itemId" to 10, "modelNumber" to "CS-400", "itemDescription" to "Circular saw", "personId" to 1)
        server.inventoryItems += mapOf("itemId" to 11, "modelNumber" to "GR-500", "itemDescription" to "Grinder", "personId" to 2)
        runBlocking {
            InsertOrUpdatePersonCoroutine(graph.persons, PersonEntity(1, "Mills", null, null, "mills@example.com", null, null, null, null, null, null, null, 1, 1, null, null, true, true, null, null))()
            InsertOrUpdatePersonCoroutine(graph.persons, PersonEntity(2, "de Vries", null, null, "vries@example.com", null, null, null, null, null, null, null, 1, 1, null, null, true, true, null, null))()
        }
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 5 }
        list.binding.btnFilter.performClick()
        idleUntil { list.filter()?.option("de Vries (1)") != null }

        // As the filter's people group shows them.
        val people = list.filter()!!.option("de Vries (1)")!!.parent as ViewGroup
        assertEquals(listOf("de Vries (1)", "Mills (1)"), people.children.map { (it as RadioButton).text.toString() }.toList())
        // Picked, a person narrows the list to the items that they hold.
        list.filter()!!.option("Mills (1)")!!.performClick()
        idleUntil { list.filter()!!.binding.btnSeeResults.text == "See 1 results" }
        list.filter()!!.binding.btnSeeResults.performClick()
        idleUntil { list.descriptions() == listOf("Circular saw") }
    }

    /** The synced manufacturers and divisions stand by name, as their lists in the settings show them, not as the backend numbered them. */
    @Test
    fun theManufacturersAndDivisionsStandByName() {
        server.manufacturers[4] = mapOf("id" to 4, "name" to "Maple Tools", "isPrimary" to false)
        server.manufacturers[5] = mapOf("id" to 5, "name" to "Cedar Tools", "isPrimary" to false)
        server.divisions[5] = mapOf("divisionId" to 5, "divisionName" to "West Coast")
        server.divisions[6] = mapOf("divisionId" to 6, "divisionName" to "East Coast")
        // One of each, kept from an earlier sync, that the backend has deleted since.
        runBlocking {
            graph.manufacturers.insert(ManufacturerEntity(6, "Birch Tools", false)).await()
            graph.divisions.insertOrUpdateDivision(DivisionEntity(7, "North Coast")).join()
        }
        server.manufacturers[6] = mapOf("id" to 6, "name" to "Birch Tools", "isPrimary" to false, "deleted" to true)
        server.divisions[7] = mapOf("divisionId" to 7, "divisionName" to "North Coast", "isDeleted" to true)
        server.inventoryItems += mapOf("itemId" to 10, "modelNumber" to "CS-400", "itemDescription" to "Circular saw", "manufacturerId" to 4, "divisionId" to 5)
        server.inventoryItems += mapOf("itemId" to 11, "modelNumber" to "GR-500", "itemDescription" to "Grinder", "manufacturerId" to 5, "divisionId" to 6)
        val list = graph.openInventoryList()
        idleUntil { list.descriptions().size == 5 }
        list.binding.btnFilter.performClick()
        idleUntil { list.filter()?.option("East Coast (1)") != null && list.filter()?.option("Cedar Tools (1)") != null }

        val group = { label: String -> (list.filter()!!.option(label)!!.parent as ViewGroup).children.map { (it as RadioButton).text.toString() }.toList() }
        assertEquals(listOf("Cedar Tools (1)", "Maple Tools (1)"), group("Cedar Tools (1)"))
        assertEquals(listOf("East Coast (1)", "West Coast (1)"), group("East Coast (1)"))
    }

    // The order of the filter's places and people (GatherFilterOptionComparator).
    private fun counted(name: String, count: Int, selected: Boolean = false) = FilterOption(name, 0, selected, count, 0, true)

    @Test
    fun optionsThatLetNoItemThroughAndAreNotPickedGoLastKeepingTheirOrder() {
        val options = listOf(counted("Attic", 0), counted("Barn", 2), counted("Cellar", 0, selected = true), counted("Depot", 0), counted("Van", 1))
        assertEquals(listOf("Barn", "Cellar", "Van", "Attic", "Depot"), options.sortedWith(GatherFilterOptionComparator()).map { it.name })
    }
}

/** The filter's option labelled [label], as its group's row shows it. */
internal fun BaseListFilterDialogFragment<*>.option(label: String): RadioButton? {
    val groups = binding.rvFilters
    val adapter = groups.adapter!!
    return (0 until adapter.itemCount).flatMap { position ->
        val row = adapter.createViewHolder(groups, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        (row as? ViewGroup)?.children.orEmpty().toList()
    }.filterIsInstance<RadioButton>().firstOrNull { it.text == label }
}
