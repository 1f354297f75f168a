package onekey.places.transfer.cart

import app.signin.remade
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.places.search.PlaceListFragment
import app.signin.idleUntil
import app.core.Result
import app.division.DivisionListFragment
import onekey.kits.detail.pickFirstRow
import app.signin.shownWholeOnceScrolledToEnd
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.openTransferList
import com.ralvalia.mymilwaukee.places.list.placedetail.placeScreens
import kotlinx.coroutines.runBlocking
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import person.model.PersonEntity
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.content.Intent
import android.net.Uri
import android.os.Environment
import java.io.File
import places.transfer.confirmation.TransferConfirmationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import onekey.shared.ui.MenuOptionItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

/** The transfer's cart: the items picked on a place's transfer list, sent to the backend to another place. */
// A taller screen than Robolectric's 470dp: the place screen's action bar takes room that the list's rows need.
@Config(qualifiers = "h640dp")
@RunWith(RobolectricTestRunner::class)
class TransferCartTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @Before
    fun start() = forgetFileProviderRoots()

    @After
    fun stop() = server.close()

    /** A drill, a saw and a ladder in the warehouse (7); the backend holds the items named in [held]. */
    private fun givenItems(held: List<Int>) = runBlocking {
        graph.places.insertPlaceEntity(place(7, "Warehouse"))
        graph.places.insertPlaceEntity(place(5, "Garage"))
        listOf(1 to "Drill", 2 to "Saw", 3 to "Ladder").forEach { (id, name) ->
            graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, itemDescription, placeId) VALUES (?, ?, 7)", arrayOf(id, name))
        }
        held.forEach { server.inventoryItems += mapOf("itemId" to it, "itemDescription" to listOf("Drill", "Saw", "Ladder")[it - 1], "placeId" to 7) }
    }

    /** Signed in: main screen, Places, the warehouse, Transfer; the drill and the saw go into the cart, which opens. */
    private fun openCartWithDrillAndSaw(): Pair<PlaceActivity, TransferInventoryItemsListFragment> {
        val (activity, transfer) = graph.openTransferList("Warehouse")
        val rows = transfer.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!
        idleUntil { rows.childCount == 3 }
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.itemDescription)!!.text in listOf("Drill", "Saw") }
            .forEach { it.findViewById<CheckBox>(R.id.checkbox)!!.performClick() }
        idleUntil { transfer.viewModel.viewState.cartCount == 2 }
        // The cart icon of the list's menu, in the place screen's action bar.
        idleUntil { shadowOf(activity).optionsMenu?.findItem(R.id.actionCart) != null }
        shadowOf(activity).optionsMenu.findItem(R.id.actionCart)!!.actionView!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferCartFragment && it.view != null } }
        idleUntil { screenNodes(activity).texts().containsAll(listOf("Drill", "Saw")) }
        assertTrue("Ladder" !in screenNodes(activity).texts())
        return activity to transfer
    }

    /** The cart's [label] opens its picker, which shows [rows] rows. */
    private inline fun <reified F : Fragment> openPicker(activity: PlaceActivity, label: String, rows: Int): F {
        tap(screenNodes(activity), label)
        idleUntil { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
        idleUntil { picker.requireView().findViewById<RecyclerView>(R.id.rvItems)!!.childCount == rows }
        return picker
    }

    /** The cart's place opens the place picker (the warehouse and the garage), whose search field finds [query] among the places. */
    private fun searchPlaces(activity: PlaceActivity, query: String) = openPicker<PlaceListFragment>(activity, "Place: Choose", 2).apply {
        requireView().findViewById<EditText>(R.id.etSearch)!!.setText(query)
    }

    /** The garage, found by its name's start in the place picker, becomes the cart's place. */
    private fun pickGarage(activity: PlaceActivity) {
        val rows = searchPlaces(activity, "gar").requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        idleUntil { rows.childCount == 1 }
        assertEquals("Garage", rows.getChildAt(0).findViewById<TextView>(R.id.tvName)!!.text)
        rows.getChildAt(0).performClick()
        idleUntil { activity.supportFragmentManager.fragments.none { it is PlaceListFragment } }
        idleUntil { "Place: Garage" in screenNodes(activity).texts() }
    }

    /** The drill and the saw in the cart, the garage picked as its place, and Transfer tapped. */
    private fun transferDrillAndSawToGarage(): Pair<PlaceActivity, TransferInventoryItemsListFragment> {
        givenItems(held = listOf(1, 2, 3))
        val (activity, transfer) = openCartWithDrillAndSaw()
        pickGarage(activity)
        tap(screenNodes(activity), "Transfer")
        return activity to transfer
    }

    /** The drill and the saw go to the garage and to the division picked in the cart's division picker. */
    @Test
    fun aTransferFromTheCartReachesTheBackend() {
        givenItems(held = listOf(1, 2, 3))
        val (activity, transfer) = openCartWithDrillAndSaw()
        val divisionId = runBlocking { (graph.divisions.addDivision("West Coast").await() as Result.Success).data.divisionId }
        pickGarage(activity)
        openPicker<DivisionListFragment>(activity, "Division: Choose", 1).requireView().pickFirstRow()
        idleUntil { "Division: West Coast" in screenNodes(activity).texts() }
        tap(screenNodes(activity), "Transfer")
        idleUntil { activity.supportFragmentManager.fragments.none { it is TransferCartFragment } }

        assertEquals(listOf(listOf(1.0, 2.0), 5.0, divisionId.toDouble()), server.transfers.map { listOf((it["items"] as List<*>).map { id -> id as Double }.sorted(), it["placeId"], it["divisionId"]) }.single())
        // The list's selection is emptied: its items are gone.
        idleUntil { transfer.viewModel.itemsSelected.isEmpty() }
    }

    /** Opened with nothing picked, the cart offers no Transfer. */
    @Test
    fun anEmptyCartOffersNoTransfer() {
        givenItems(held = listOf(1, 2, 3))
        val activity = graph.openTransferList("Warehouse").first
        idleUntil { shadowOf(activity).optionsMenu?.findItem(R.id.actionCart) != null }
        shadowOf(activity).optionsMenu.findItem(R.id.actionCart)!!.actionView!!.performClick()
        idleUntil { "Place: Choose" in screenNodes(activity).texts() }
        assertTrue("Transfer" !in screenNodes(activity).texts())
    }

    /** Thirty tools in the warehouse (also at the backend), all put into the cart, which opens; the garage is its place. */
    private fun openCartOfThirty(): PlaceActivity {
        runBlocking { graph.places.insertPlaceEntity(place(7, "Warehouse")); graph.places.insertPlaceEntity(place(5, "Garage")) }
        (1..30).forEach {
            graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, itemDescription, placeId) VALUES (?, ?, 7)", arrayOf(it, "Tool $it"))
            server.inventoryItems += mapOf("itemId" to it, "itemDescription" to "Tool $it", "placeId" to 7)
        }
        val (activity, transfer) = graph.openTransferList("Warehouse")
        val bulk = transfer.requireView().findViewById<TextView>(R.id.btnBulkAction)!!
        idleUntil { bulk.text.toString() == "Select all 30 items" }
        bulk.performClick()
        idleUntil { shadowOf(activity).optionsMenu?.findItem(R.id.actionCart) != null && transfer.viewModel.viewState.cartCount == 30 }
        shadowOf(activity).optionsMenu.findItem(R.id.actionCart)!!.actionView!!.performClick()
        idleUntil { "Tool 30" in screenNodes(activity).texts() }
        pickGarage(activity)
        return activity
    }

    /** A cart of more items than the screen holds scrolls down to its Transfer button. */
    @Test
    fun aLongCartScrollsToItsTransferButton() {
        val activity = openCartOfThirty()
        assertTrue(shownWholeOnceScrolledToEnd(activity, screenNodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf("Transfer") }))
    }

    /** The confirmation of a transfer of more items than the screen holds scrolls down to its E-mail Report and Done. */
    @Test
    fun aLongTransfersConfirmationScrollsToItsDone() {
        val activity = openCartOfThirty()
        tap(screenNodes(activity), "Transfer")
        idleUntil { "Tool 30" in screenNodes(activity).texts() && "Done" in screenNodes(activity).texts() }

        listOf("E-mail Report", "Done").forEach { label ->
            assertTrue(label, shownWholeOnceScrolledToEnd(activity, screenNodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts() == listOf(label) }))
        }
    }

    /** Back from the cart, a picked item's checkbox takes it out of the cart again. */
    @Test
    fun backFromTheCartAPickedItemCanBeUnpicked() {
        givenItems(held = listOf(1, 2, 3))
        val (activity, transfer) = openCartWithDrillAndSaw()
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { transfer.isResumed && transfer.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!.childCount == 3 }

        val rows = transfer.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { it.findViewById<TextView>(R.id.itemDescription)!!.text == "Drill" }
            .findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        idleUntil { transfer.viewModel.viewState.cartCount == 1 }
        assertEquals(setOf(2L), transfer.viewModel.itemsSelected)
    }

    @Test
    fun aTransferOfAnItemThatTheBackendRefusesKeepsTheCart() {
        givenItems(held = listOf(1))
        val (activity, _) = openCartWithDrillAndSaw()
        pickGarage(activity)

        tap(screenNodes(activity), "Transfer")
        idleUntil { "The account holds no such item." in screenNodes(activity).texts() }

        assertTrue(server.transfers.isEmpty())
        assertTrue(activity.supportFragmentManager.fragments.any { it is TransferCartFragment })
    }

    @Test
    fun aPlaceSearchThatFindsNothingSaysSoAndPicksNoPlace() {
        givenItems(held = listOf(1, 2, 3))
        val (activity, _) = openCartWithDrillAndSaw()

        val picker = searchPlaces(activity, "attic")
        val message = picker.requireView().findViewById<TextView>(R.id.tvMessage)!!
        idleUntil { message.isShown && message.text == "No results found." }
        assertEquals(0, picker.requireView().findViewById<RecyclerView>(R.id.rvItems)!!.childCount)

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.supportFragmentManager.fragments.none { it is PlaceListFragment } }
        assertTrue("Place: Choose" in screenNodes(activity).texts())
    }

    /** Ada Lee, whom the person picker lists before Unassigned. */
    private fun givenAda() = runBlocking {
        graph.persons.database.insertOrUpdate(PersonEntity(
            4, "Ada Lee", "Ada", "Lee", "ada@example.com", null, null, null, null, null, null, null, 1, 1, null, null, true, true, null, null,
        ))
    }

    /** The cart's person ([label]) opens the person picker: Ada Lee and Unassigned; the row [row] is picked. */
    private fun pickPerson(activity: PlaceActivity, label: String, row: Int) {
        val rows = openPicker<SearchablePersonListFragment>(activity, label, 2).requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        assertEquals(listOf("Ada Lee", "Unassigned"), (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() })
        rows.getChildAt(row).performClick()
        idleUntil { activity.supportFragmentManager.fragments.none { it is SearchablePersonListFragment } }
    }

    @Test
    fun unassignedInThePersonPickerTakesThePersonOffTheCart() {
        givenItems(held = listOf(1, 2, 3))
        givenAda()
        val (activity, _) = openCartWithDrillAndSaw()
        pickPerson(activity, "Person: Choose", 0)
        idleUntil { "Person: Ada Lee" in screenNodes(activity).texts() }

        pickPerson(activity, "Person: Ada Lee", 1)
        idleUntil { "Person: Choose" in screenNodes(activity).texts() }
        // Sent with no one and no place, the transfer is refused.
        tap(screenNodes(activity), "Transfer")
        idleUntil { "Transfer to a place or a person." in screenNodes(activity).texts() }
        assertTrue(server.transfers.isEmpty())
    }

    // ---- The transfer's confirmation (transferconfirm) ----

    /** The drill and the saw transferred from the cart to the garage and to [person] (a row of the person picker), whose confirmation opens. */
    private fun transferToGarage(activity: PlaceActivity, person: Int? = null) {
        pickGarage(activity)
        person?.let { pickPerson(activity, "Person: Choose", it) }
        tap(screenNodes(activity), "Transfer")
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferConfirmationFragment && it.view != null } }
    }

    @Test
    fun aMadeTransferShowsItsConfirmationWhoseDoneGoesBackToTheList() {
        givenItems(held = listOf(1, 2, 3))
        givenAda()
        val (activity, transfer) = openCartWithDrillAndSaw()
        transferToGarage(activity, person = 0)

        idleUntil { screenNodes(activity).texts().containsAll(listOf("Drill", "Saw", "Place: Garage", "Person: Ada Lee")) }
        assertTrue(activity.supportFragmentManager.fragments.none { it is TransferCartFragment })
        assertEquals(4.0, server.transfers.single()["userId"])
        // The place detail tells of the two items once it shows again.
        assertEquals(2, runBlocking { graph.transfers.successTotal() })

        tap(screenNodes(activity), "Done")
        idleUntil { activity.supportFragmentManager.fragments.none { it is TransferConfirmationFragment } }
        assertTrue(transfer.isVisible)
        // The list syncs: the drill and the saw are in the garage now.
        val rows = transfer.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!
        idleUntil { rows.childCount == 1 }
        assertEquals("Ladder", rows.getChildAt(0).findViewById<TextView>(R.id.itemDescription)!!.text)
    }

    /** Transfer, and the app sent to the background before the answer: the answer comes, and back, the confirmation shows. */
    @Test
    fun aTransferAnsweredInTheBackgroundShowsItsConfirmationOnceBack() {
        val (activity, transfer) = transferDrillAndSawToGarage()
        placeScreens.pause().stop()
        idleUntil { transfer.viewModel.itemsSelected.isEmpty() }

        placeScreens.restart().resume()
        idleUntil { "Done" in screenNodes(activity).texts() }
        assertTrue(activity.supportFragmentManager.fragments.none { it is TransferCartFragment })
    }

    @Test
    fun theConfirmationSendsTheTransfersReportByEmail() {
        givenItems(held = listOf(1, 2, 3))
        val (activity, _) = openCartWithDrillAndSaw()
        transferToGarage(activity)
        idleUntil { "Place: Garage" in screenNodes(activity).texts() }

        tap(screenNodes(activity), "E-mail Report")
        var chooser: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        val email = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("message/rfc822", email.type)
        assertTrue("Place: Garage" in email.getStringExtra(Intent.EXTRA_TEXT)!!.lines())
        // The report, in the app's downloads, goes as its file provider's address.
        val uri = email.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.ralvalia.mymilwaukee.fileprovider/downloads/transfer_report.pdf", uri.toString())
        val report = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "transfer_report.pdf").readText()
        assertTrue("placeId: 5.0" in report.lines())
    }

    @Test
    fun aReportThatTheBackendRefusesShowsItsMessageAndSendsNothing() {
        givenItems(held = listOf(1, 2, 3))
        val (activity, _) = openCartWithDrillAndSaw()
        transferToGarage(activity)
        server.transfers.clear()

        tap(screenNodes(activity), "E-mail Report")
        idleUntil { "No such transfer." in screenNodes(activity).texts() }
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** The cart, made again from its saved state (after a rotation, or the end of its process), shows its items again. */
    @Test
    fun theCartIsMadeAgainFromItsSavedState() {
        givenItems(held = listOf(1, 2, 3))
        val again = remade(openCartWithDrillAndSaw().first)
        idleUntil { screenNodes(again).texts().containsAll(listOf("Drill", "Saw")) }
    }

    /** The transfer's confirmation, made again from its saved state, shows the transfer again. */
    @Test
    fun theConfirmationIsMadeAgainFromItsSavedState() {
        givenItems(held = listOf(1, 2, 3))
        val (activity, _) = openCartWithDrillAndSaw()
        transferToGarage(activity)
        val again = remade(activity)
        idleUntil { screenNodes(again).texts().containsAll(listOf("Drill", "Saw", "Place: Garage")) }
    }

    /** Back on the warehouse after the transfer, its items are counted without the two while its banner tells of them. */
    @Test
    fun backOnThePlaceAfterATransferItsItemsAreCountedWithoutTheTransferredOnes() {
        val (activity, transfer) = transferDrillAndSawToGarage()
        idleUntil { "Done" in screenNodes(activity).texts() }
        tap(screenNodes(activity), "Done")
        idleUntil { transfer.isResumed && transfer.requireView().findViewById<RecyclerView>(R.id.rvInventorySummaries)!!.childCount == 1 }
        activity.onBackPressedDispatcher.onBackPressed()

        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        val banner = { detail.requireView().findViewById<android.view.View>(R.id.viewBanner)!!.isShown }
        idleUntil { detail.isResumed && banner() }
        idleUntil { detail.requireView().findViewById<MenuOptionItem>(R.id.assignedItems)!!.label == "Assigned Items (1)" }
        assertTrue(banner())
    }
}
