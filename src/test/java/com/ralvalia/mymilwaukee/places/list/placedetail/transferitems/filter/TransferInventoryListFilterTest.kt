package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.inventorylist.filter.option
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.openTransferList
import kotlinx.coroutines.runBlocking
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

/** The transfer list's filter, opened from the list's filter bar: its places group hands the picked place to the list. */
@RunWith(RobolectricTestRunner::class)
class TransferInventoryListFilterTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The Warehouse's Drill (model Z-1) and Saw and the Garage's Ladder, their transfer list's filter open from the Warehouse's list, [label] picked. */
    private fun pickInTheFilter(label: String, results: String): Pair<() -> List<String>, () -> TransferInventoryListFilterDialogFragment?> {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Garage"))
        }
        listOf(listOf(1, "Drill", 7, "Z-1"), listOf(2, "Saw", 7, "A-9"), listOf(3, "Ladder", 5, null)).forEach { (id, name, place, model) ->
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, itemDescription, placeId, modelNumber) VALUES (?, ?, ?, ?)", arrayOf(id, name, place, model)
            )
        }
        val (activity, transfer) = graph.openTransferList("Warehouse")
        val rows = transfer.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!
        fun names() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.itemDescription)!!.text.toString() }
        idleUntil { names() == listOf("Drill", "Saw") }

        transfer.requireView().findViewById<android.view.View>(R.id.clFilter)!!.performClick()
        fun filter() = activity.supportFragmentManager.fragments.filterIsInstance<TransferInventoryListFilterDialogFragment>().singleOrNull()
        idleUntil { filter()?.option(label) != null }
        val filter = filter()!!
        filter.option(label)!!.performClick()
        // The pick is saved once the filter shows it picked (a sort leaves the count as it was).
        idleUntil { filter.option(label)?.isChecked == true && filter.binding.btnSeeResults.text == results }
        filter.binding.btnSeeResults.performClick()
        idleUntil { filter() == null }
        return ::names to ::filter
    }

    @Test
    fun pickingAnotherPlaceListsItsItems() {
        val (names, filter) = pickInTheFilter("Garage (1)", "See 1 results")

        idleUntil { names() == listOf("Ladder") }
        assertEquals(null, filter())
        assertEquals(listOf("Ladder"), names())
        assertEquals(listOf(5L), graph.filterOptions.currentInventoryFilters.placeIds)
    }

    @Test
    fun sortingByModelNumberOrdersTheItemsByIt() {
        val (names, _) = pickInTheFilter("Model number", "See 2 results")

        idleUntil { names() == listOf("Saw", "Drill") }
        assertEquals(listOf("Saw", "Drill"), names())
    }
}
