package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode

import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.places.search.PlaceListFragment
import app.signin.idleUntil
import com.google.zxing.BarcodeFormat
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.openTransferList
import kotlinx.coroutines.runBlocking
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Before
import onekey.places.transfer.cart.forgetFileProviderRoots
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import places.transfer.confirmation.TransferConfirmationFragment
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.camera.codePicture

/** The transfer's scan, which the transfer list's barcode button opens: the camera finds an item, Add to Cart picks it. */
@Config(qualifiers = "h640dp")
@RunWith(RobolectricTestRunner::class)
class TransferBarcodeTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @Before
    fun start() = forgetFileProviderRoots()

    @After
    fun stop() = server.close()

    private inline fun <reified F : Fragment> PlaceActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** A drill (barcode 111), a saw and a ladder in the warehouse, which the backend holds too; the garage holds nothing. */
    private fun givenItems() = runBlocking {
        graph.places.insertPlaceEntity(place(7, "Warehouse"))
        graph.places.insertPlaceEntity(place(5, "Garage"))
        listOf(Triple(1, "Drill", "111"), Triple(2, "Saw", null), Triple(3, "Ladder", null)).forEach { (id, name, barcode) ->
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, itemDescription, placeId, barcodeId) VALUES (?, ?, 7, ?)", arrayOf(id, name, barcode),
            )
            server.inventoryItems += mapOf("itemId" to id, "itemDescription" to name, "placeId" to 7)
        }
    }

    /** The warehouse's transfer list, and its barcode button: the scan. */
    private fun openScan(): Pair<PlaceActivity, TransferBarcodeFragment> {
        givenItems()
        val (activity, list) = graph.openTransferList("Warehouse")
        idleUntil { list.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!.childCount == 3 }
        list.requireView().findViewById<ImageView>(R.id.barcodeScan)!!.performClick()
        return activity to activity.shown()
    }

    @Test
    fun itemsFoundByBarcodeAndBySearchAreTransferredToTheNewPlace() {
        val (activity, scan) = openScan()
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "111"))
        idleUntil { scan.requireView().findViewById<TextView>(R.id.tvItemDescription)!!.text == "Drill" }
        scan.requireView().findViewById<Button>(R.id.btnAddToCart)!!.performClick()
        idleUntil { scan.viewModel.viewState.cartCount == 1 }

        // Back on the list, the drill is picked; the saw is found by the list's search.
        activity.onBackPressedDispatcher.onBackPressed()
        val list = activity.shown<com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment>()
        idleUntil { list.viewModel.viewState.cartCount == 1 }
        list.requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("Saw", false)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!
        idleUntil { rows.childCount == 1 && rows.getChildAt(0).findViewById<TextView>(R.id.itemDescription)!!.text == "Saw" }
        rows.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        idleUntil { list.viewModel.viewState.cartCount == 2 }

        // The cart, the garage as its place, and Transfer: the confirmation lists both.
        idleUntil { shadowOf(activity).optionsMenu?.findItem(R.id.actionCart) != null }
        shadowOf(activity).optionsMenu.findItem(R.id.actionCart)!!.actionView!!.performClick()
        idleUntil { screenNodes(activity).texts().containsAll(listOf("Drill", "Saw")) }
        tap(screenNodes(activity), "Place: Choose")
        val places = activity.shown<PlaceListFragment>().requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        idleUntil { places.childCount == 2 }
        (0 until 2).map { places.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tvName)!!.text == "Garage" }.performClick()
        idleUntil { "Place: Garage" in screenNodes(activity).texts() }
        tap(screenNodes(activity), "Transfer")
        activity.shown<TransferConfirmationFragment>()
        idleUntil { screenNodes(activity).texts().containsAll(listOf("Drill", "Saw", "Place: Garage")) }

        assertEquals(listOf(1.0, 2.0), (server.transfers.single()["items"] as List<*>).map { it as Double }.sorted())
        assertEquals(listOf(5, 5, 7), server.inventoryItems.sortedBy { (it["itemId"] as Number).toInt() }.map { (it["placeId"] as Number).toInt() })
    }

    @Test
    fun aBarcodeThatNoItemHasIsNotRecognized() {
        val (_, scan) = openScan()
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "999"))
        val error = scan.requireView().findViewById<onekey.base.barcode.ScanBarcodeErrorView>(R.id.errorControl)!!
        idleUntil { error.isShown && !scan.requireView().findViewById<Button>(R.id.btnAddToCart)!!.isShown }

        assertEquals("Barcode not recognized", error.titleText)
        assertEquals(0, scan.viewModel.viewState.cartCount)
    }
}
