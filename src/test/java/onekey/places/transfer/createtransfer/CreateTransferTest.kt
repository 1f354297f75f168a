/*
 * Drives the new-transfer screen end to end under Robolectric against a stub backend. Each test
 * seeds the backend and the local graph, opens the warehouse's detail and picks a direction from
 * its Transfer sheet. It then works the Compose rows and checks the graph's transfer draft or the
 * backend's transfers. The helpers build on each other: newTransfer opens the screen, scanTheDrill
 * goes on to the scanner and shows the camera a barcode, and drillInTheCart adds the drill and
 * returns to the items screen. Each asynchronous step is awaited with idleUntil before the next
 * tap.
 */
package onekey.places.transfer.createtransfer

import app.signin.remade
import android.widget.LinearLayout
import app.dialog.singleselect.SelectOptionBottomSheet
import app.places.search.PlaceListFragment
import app.core.Result
import app.division.DivisionListFragment
import app.inventory.grouplist.TransferListFragment
import app.signin.idleUntil
import app.signin.shownWholeOnceScrolledTo
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.kits.detail.pickFirstRow
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import onekey.places.transfer.transferscanner.TransferScannerFragment
import onekey.places.transfer.additemstotransfer.AddItemsToTransferFragment
import transfercompleted.ui.TransferCompletedFragment
import transfersummary.TransferSummaryFragment
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import stubs.camera.codePicture
import onekey.settings.main.dialogNodes
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Test
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import app.signin.views
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import person.model.InsertOrUpdatePersonCoroutine
import person.model.PersonEntity
import stubs.backend.BackendServer
import stubs.backend.graph

/** The transfer rework's new transfer, from the place detail's Transfer with the rework switch on. */
@RunWith(RobolectricTestRunner::class)
class CreateTransferTest {

    /**
     * Two statuses, ids 1 and 2, in this order; picking index 1 ("In Use") is expected to leave
     * statusId 2 in the draft. aSheetOfManyStatusesKeepsItsCancel appends ten more before it opens
     * the screen.
     */
    private val server = BackendServer().apply { itemStatuses += listOf(mapOf("id" to 1, "name" to "Available"), mapOf("id" to 2, "name" to "In Use")) }
    /**
     * The local graph wired to this server, shared by the helpers and the assertions.
     */
    private val graph = server.graph()

    /**
     * Runs after every test, so no test's server outlives it.
     */
    @After
    fun stop() = server.close()

    /** The warehouse's detail, its Transfer, then the sheet's option [index] (0: to this place, 1: from it). */
    private fun newTransfer(index: Int): PlaceActivity {
        // The rework switch is set on the server before the place opens; the wait on the flag
        // source below comes before anything else is seeded.
        server.featureFlags["reworktransfers"] = true
        // Marks the place transfers' education as not to be shown again, so the tap on Transfer is
        // followed straight by the option sheet awaited below.
        graph.educationSettings.setPlaceTransfersDontShowAgain(true)
        idleUntil { graph.featureFlagSource.isSessionExpired }
        // Replaces the role's permission types with the transfers-assignments one alone.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS))
        runBlocking {
            // Place 7 is the warehouse opened below; its id is the draft's toPlaceId for option 0
            // and fromPlaceId for option 1.
            graph.places.insertPlaceEntity(place(7, "Warehouse", 3, listOf(1L)))
            // Place 5, which aTransferFromThePlacePicksWhereItsItemsGo expects as its picker's
            // first row and its draft's toPlaceId.
            graph.places.insertPlaceEntity(place(5, "Garage", 2, emptyList()))
            // Person 1, the only person inserted, so the person list's first row is Ada Lee and
            // the draft's personId becomes 1.
            InsertOrUpdatePersonCoroutine(graph.persons, PersonEntity(
                1, "Ada Lee", "Ada", "Lee", "ada@example.com", null, null, null, null, null, null, null, 1, 1,
                null, null, true, true, null, null,
            ))()
            // The drill, item 1 at place 7, written straight into the inventory table so that the
            // detail's inventoryCount is above zero; scanTheDrill later gives it a barcode.
            graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, itemDescription, placeId) VALUES (1, 'Drill', 7)")
        }
        val activity = graph.openPlace("Warehouse")
        // The sync's item statuses, which the Status row offers.
        idleUntil { graph.itemStatuses.observe.value.size == server.itemStatuses.size }
        // The detail's view, its active place and a nonzero count are all awaited before
        // llTransfer is clicked.
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
        idleUntil { detail.viewModel.activePlace != null && detail.viewModel.inventoryCount > 0 }
        detail.requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        val options = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single().binding.optionsList
        // Clicks the option's row, or the list itself when that row's child isn't laid out, with
        // the index as both position and id.
        options.performItemClick(options.getChildAt(index) ?: options, index, index.toLong())
        idleUntil { activity.supportFragmentManager.fragments.any { it is CreateTransferFragment && it.view != null } }
        // The screen's title text is awaited as well as the fragment's view, so its Compose rows
        // are on screen.
        idleUntil { "New transfer" in screenNodes(activity).texts() }
        // The Status row's sheet lists the statuses that the view model reads after the place.
        idleUntil { activity.supportFragmentManager.fragments.filterIsInstance<CreateTransferFragment>().single().viewModel.itemStatuses.isNotEmpty() }
        return activity
    }

    /** Taps the table row whose title is [title]. */
    private fun tapRow(activity: PlaceActivity, title: String) =
        screenNodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().firstOrNull() == title }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Sets the text of the last node that takes SetText, which these tests use as the note field.
     */
    private fun typeNote(activity: PlaceActivity, note: String) =
        screenNodes(activity).last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(note))

    @Test
    fun aTransferToThePlaceKeepsItsPersonAndGoesOnToItsItems() {
        // Option 0 makes the warehouse the destination: the draft is expected to hold toPlaceId 7
        // and no fromPlaceId.
        val activity = newTransfer(0)
        idleUntil { "Warehouse" in screenNodes(activity).texts() }
        // Its place is locked: the row opens no picker.
        tapRow(activity, "Place")
        // The main looper is idled so that any picker the tap would open has had its turn before
        // none is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is PlaceListFragment })

        tapRow(activity, "Person")
        idleUntil { activity.supportFragmentManager.fragments.any { it is SearchablePersonListFragment && it.view != null } }
        // The list's first row is Ada Lee, the only person inserted.
        activity.supportFragmentManager.fragments.filterIsInstance<SearchablePersonListFragment>().single().requireView().pickFirstRow()
        idleUntil { "Ada Lee" in screenNodes(activity).texts() }
        // The Status row's sheet offers the sync's statuses.
        tapRow(activity, "Status")
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet && it.options?.contains("In Use") == true } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single { it.options?.contains("In Use") == true }
        assertEquals(listOf("Available", "In Use"), sheet.options!!.toList())
        val statuses = sheet.binding.optionsList
        // Index 1 is "In Use", id 2, which the draft's statusId is checked against below.
        statuses.performItemClick(statuses.getChildAt(1) ?: statuses, 1, 1L)
        idleUntil { "In Use" in screenNodes(activity).texts() }
        // A note of 350 characters at most: a longer one is dropped whole.
        val note = "Fragile".padEnd(350, '.')
        typeNote(activity, note)
        typeNote(activity, "x".repeat(351))
        tap(screenNodes(activity), "Next")
        idleUntil { activity.supportFragmentManager.fragments.any { it is AddItemsToTransferFragment } }

        // With option 0 only the destination is set, so fromPlaceId stays null.
        assertEquals(null, graph.transferDraft.fromPlaceId)
        assertEquals(7, graph.transferDraft.toPlaceId)
        assertEquals(1L, graph.transferDraft.personId)
        assertEquals(note, graph.transferDraft.notes)
        assertEquals(2, graph.transferDraft.statusId)
    }

    /**
     * Reified so the is-check on F works inside the lambda; waits for a resumed F, then expects
     * exactly one.
     */
    private inline fun <reified F : Fragment> PlaceActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Next, then the transfer's items' Scan over the drill, whose barcode the camera reads. */
    private fun scanTheDrill(code: String): Pair<PlaceActivity, TransferScannerFragment> {
        val activity = newTransfer(0)
        // Barcode 111 is put on the drill after the screen has opened.
        graph.inventoryDatabase.writableDatabase.execSQL("UPDATE InventoryItem SET barcodeId = '111' WHERE itemId = 1")
        tap(screenNodes(activity), "Next")
        activity.shown<AddItemsToTransferFragment>().binding.btnAddItemsScan.performClick()
        val scan = activity.shown<TransferScannerFragment>()
        // The stub camera shows a CODE_128 picture of the given code to the scanner.
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, code))
        return activity to scan
    }

    /** The drill scanned and put in the cart, back on the transfer's items, which count it. */
    private fun drillInTheCart(): Pair<PlaceActivity, AddItemsToTransferFragment> {
        // The backend holds the same drill, with barcode 111, at place 7.
        server.inventoryItems += mapOf("itemId" to 1, "itemDescription" to "Drill", "placeId" to 7, "barcodeId" to "111")
        val (activity, scan) = scanTheDrill("111")
        idleUntil { scan.requireView().findViewById<TextView>(R.id.tvItemDescription)!!.text == "Drill" }
        scan.requireView().findViewById<Button>(R.id.btnAddToCart)!!.performClick()
        // Back from the scanner returns to the items screen, whose count is awaited as one item
        // and no kit.
        activity.onBackPressedDispatcher.onBackPressed()
        val items = activity.shown<AddItemsToTransferFragment>()
        idleUntil { items.binding.tvAddItemsCount.text.toString() == "Items: 1, kits: 0" }
        return activity to items
    }

    /**
     * The drill scanned and put in the cart is the transfer's item; Next shows the transfer's summary, whose Submit sends
     * the transfer of the drill to the warehouse to the backend, then the completed transfer shows.
     */
    @Test
    fun anItemScannedForTheNewTransferIsSentFromItsSummary() {
        val (activity, items) = drillInTheCart()

        // Next on the items screen leads to the summary, whose title, place and item count are
        // awaited before Submit.
        items.binding.btnAddItemsNext.performClick()
        activity.shown<TransferSummaryFragment>()
        idleUntil { screenNodes(activity).texts().containsAll(listOf("Transfer Summary", "Warehouse", "Items: 1")) }
        tap(screenNodes(activity), "Submit")
        activity.shown<TransferCompletedFragment>()

        // The stub's parsed body holds numbers as doubles: item 1 and place 7 arrive as 1.0 and
        // 7.0.
        assertEquals(listOf(1.0), server.transfers.single()["items"])
        assertEquals(7.0, server.transfers.single()["placeId"])
    }

    /** The transfer's list (its items' List) shows the drill checked; unchecked there, it leaves the transfer's items when the list closes. */
    @Test
    fun anItemUncheckedInTheTransferListLeavesTheTransfer() {
        val (activity, items) = drillInTheCart()

        items.binding.btnAddItemsList.performClick()
        activity.shown<TransferListFragment>()
        // Robolectric draws no frame: the list is laid out again by hand as its page arrives and as its box changes.
        fun checkBox() = views(activity.window.decorView).filterIsInstance<RootForTest>().forEach { (it as View).requestLayout() }
            .let { screenNodes(activity).singleOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "item_1_check" } }
        idleUntil { checkBox() != null }
        assertTrue("Drill" in screenNodes(activity).texts())
        assertEquals(ToggleableState.On, checkBox()!!.config[SemanticsProperties.ToggleableState])
        // Unchecking is awaited as the Off state before going back, so the change is made before
        // the list closes.
        checkBox()!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { checkBox()!!.config[SemanticsProperties.ToggleableState] == ToggleableState.Off }
        activity.onBackPressedDispatcher.onBackPressed()

        val back = activity.shown<AddItemsToTransferFragment>()
        // The count drops from one item to none once the list has closed.
        idleUntil { back.binding.tvAddItemsCount.text.toString() == "Items: 0, kits: 0" }
    }

    /** A barcode that no item has: the scan says so, and puts nothing in the cart. */
    @Test
    fun aBarcodeThatNoItemHasIsNotRecognized() {
        // No item has barcode 999.
        val (_, scan) = scanTheDrill("999")
        val error = scan.requireView().findViewById<onekey.base.barcode.ScanBarcodeErrorView>(R.id.errorControl)!!
        // The error view is awaited shown and Add to cart hidden.
        idleUntil { error.isShown && !scan.requireView().findViewById<Button>(R.id.btnAddToCart)!!.isShown }

        assertEquals("Barcode not recognized", error.titleText)
        // Nothing was added, so the scanner's cart count stays 0.
        assertEquals(0, scan.viewModel.viewState.cartCount)
    }

    /**
     * Closes the Status sheet with its button instead of an option and expects the screen to stay
     * with neither status shown.
     */
    @Test
    fun theStatusSheetCancelledKeepsTheTransferWithoutAStatus() {
        val activity = newTransfer(0)

        tapRow(activity, "Status")
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet && it.options?.contains("In Use") == true } }
        activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single { it.options?.contains("In Use") == true }
            .binding.button.performClick()
        idleUntil { activity.supportFragmentManager.fragments.none { it is SelectOptionBottomSheet } }

        val texts = screenNodes(activity).texts()
        assertTrue("New transfer" in texts)
        assertTrue("Available" !in texts && "In Use" !in texts)
    }

    /** A company's dozen statuses: the Status sheet's list scrolls, and its Cancel stays whole under it. */
    @Test
    fun aSheetOfManyStatusesKeepsItsCancel() {
        // Ids 3 to 12 are ten more statuses, twelve with the two set up front, which the sheet is
        // awaited to offer.
        server.itemStatuses += (3..12).map { mapOf("id" to it, "name" to "Status $it") }
        val activity = newTransfer(0)

        tapRow(activity, "Status")
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet && it.options?.size == 12 } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single()
        // Dragged up whole, as a person opens a long sheet.
        (sheet.requireDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Checks that the sheet's button shows whole once it has been scrolled to.
        assertTrue(shownWholeOnceScrolledTo(sheet.binding.button))
    }

    @Test
    fun aTransferFromThePlacePicksWhereItsItemsGo() {
        // Option 1 makes the warehouse the source: the draft is expected to hold fromPlaceId 7 and
        // the place picked, 5, as toPlaceId.
        val activity = newTransfer(1)

        tapRow(activity, "Place")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceListFragment && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<PlaceListFragment>().single().requireView().pickFirstRow()
        idleUntil { activity.supportFragmentManager.fragments.none { it is PlaceListFragment } }
        idleUntil { "Garage" in screenNodes(activity).texts() }
        // Its division and date, picked in their rows.
        val divisionId = runBlocking { (graph.divisions.addDivision("West Coast").await() as Result.Success).data.divisionId }
        tapRow(activity, "Division")
        idleUntil { activity.supportFragmentManager.fragments.any { it is DivisionListFragment && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<DivisionListFragment>().single().requireView().pickFirstRow()
        idleUntil { "West Coast" in screenNodes(activity).texts() }
        tapRow(activity, "Date")
        // The Date row opens a dialog, whose Apply is tapped on the dialog's nodes rather than the
        // screen's.
        idleUntil { "Apply" in dialogNodes().texts() }
        tap(dialogNodes(), "Apply")
        tap(screenNodes(activity), "Next")
        idleUntil { activity.supportFragmentManager.fragments.any { it is AddItemsToTransferFragment } }

        assertEquals(7, graph.transferDraft.fromPlaceId)
        assertEquals(5, graph.transferDraft.toPlaceId)
        // No person row was tapped, so the draft has no person.
        assertTrue(graph.transferDraft.personId == null)
        assertEquals(divisionId, graph.transferDraft.divisionId)
        assertTrue(graph.transferDraft.date != null)
    }

    /** Made again from its saved state (after a rotation, or the end of its process), the new transfer shows its place again. */
    @Test
    fun theScreenIsMadeAgainFromItsSavedState() {
        // remade makes the screen again from the activity's saved state; the title and the
        // warehouse are awaited on the new activity.
        val again = remade(newTransfer(0))
        idleUntil { screenNodes(again).texts().containsAll(listOf("New transfer", "Warehouse")) }
    }
}
