package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.inventorylist.filter.option
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.openTransferList
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.places.data.place
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The transfer list's filter, opened from the list's filter bar: its places group hands the picked place to the list. */
@RunWith(RobolectricTestRunner::class)
class TransferInventoryListFilterTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun pickingAnotherPlaceListsItsItems() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Garage"))
        }
        listOf(Triple(1, "Drill", 7), Triple(2, "Saw", 7), Triple(3, "Ladder", 5)).forEach { (id, name, place) ->
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, itemDescription, placeId) VALUES (?, ?, ?)", arrayOf(id, name, place)
            )
        }
        val (activity, transfer) = graph.openTransferList("Warehouse")
        val rows = transfer.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!
        fun names() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.itemDescription)!!.text.toString() }
        idleUntil { names() == listOf("Drill", "Saw") }

        transfer.requireView().findViewById<android.view.View>(R.id.clFilter)!!.performClick()
        fun filter() = activity.supportFragmentManager.fragments.filterIsInstance<TransferInventoryListFilterDialogFragment>().singleOrNull()
        idleUntil { filter()?.option("Garage (1)") != null }
        val filter = filter()!!
        filter.option("Garage (1)")!!.performClick()
        idleUntil { filter.binding.btnSeeResults.text == "See 1 results" }
        filter.binding.btnSeeResults.performClick()

        idleUntil { filter() == null }
        idleUntil { names() == listOf("Ladder") }
        assertEquals(null, filter())
        assertEquals(listOf("Ladder"), names())
        assertEquals(listOf(5L), graph.filterOptions.currentInventoryFilters.placeIds)
    }
}
