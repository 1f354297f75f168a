package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.runBlocking
import onekey.places.data.place
import onekey.places.transfer.cart.TransferCartFragment
import onekey.settings.main.screenNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import stubs.backend.graph

/** A transfer's items screen: a group of the transfer list (items of one model number at the place), whose items are picked for the cart. */
@Config(qualifiers = "h640dp")
@RunWith(RobolectricTestRunner::class)
class TransferInventoryItemsTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    /** Two drills of one model and a saw in the warehouse at the backend: the drills' group lists both, and both go into the cart. */
    @Test
    fun aGroupsItemsArePickedIntoTheTransfersCart() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Garage"))
        }
        listOf(Triple(1, "Drill", "2804-20"), Triple(2, "Drill", "2804-20"), Triple(3, "Saw", "6390-20")).forEach { (id, name, model) ->
            server.inventoryItems += mapOf("itemId" to id, "modelNumber" to model, "itemDescription" to name, "serialNumber" to "SN-$id", "placeId" to 7)
        }
        graph.signedInMain().get()
        idleUntil { graph.mobileBulk.loadingFlow.value } // the start-up sync has stored its last page
        val (activity, list) = graph.openTransferList("Warehouse")
        val groups = list.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!
        idleUntil { groups.texts(R.id.itemDescription) == listOf("Drill", "Saw") }
        assertEquals("2", groups.getChildAt(0).findViewById<TextView>(R.id.modelEntriesCountHolder)!!.text.toString())

        groups.getChildAt(0).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferInventoryItemsFragment && it.view != null } }
        val items = activity.supportFragmentManager.fragments.filterIsInstance<TransferInventoryItemsFragment>().single()
        val rows = items.requireView().findViewById<RecyclerView>(R.id.rvInventoryEntries)!!
        idleUntil { rows.childCount == 2 }
        assertEquals(listOf("2804-20", "2804-20"), rows.texts(R.id.modelNumber))
        (0 until 2).forEach { rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox)!!.performClick() }
        idleUntil { items.viewModel.allSelectedItems == setOf(1L, 2L) && items.viewModel.viewState.cartCount == 2 }
        // The list keeps the group's picks.
        idleUntil { list.viewModel.itemsSelected == setOf(1L, 2L) }

        // The cart icon of the items screen's menu, in the place screen's action bar.
        val cart = { shadowOf(activity).optionsMenu?.let { menu -> (0 until menu.size()).map { menu.getItem(it) }.filter { it.itemId == R.id.actionCart } }.orEmpty() }
        idleUntil { cart().isNotEmpty() }
        cart().last().actionView!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferCartFragment && it.view != null } }
        idleUntil { "Drill" in screenNodes(activity).texts() }
        assertTrue("Saw" !in screenNodes(activity).texts())
    }
}
