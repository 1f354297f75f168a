package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.singleselect.SelectOptionBottomSheet
import app.signin.idleUntil
import app.signin.remade
import app.signin.signedInMain
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.inventorylist.filter.option
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import kotlinx.coroutines.runBlocking
import model.KitDetails
import onekey.application.navigation.places.PlaceItemDetailParams
import onekey.data.permission.PermissionType
import onekey.inventory.list.openInventoryList
import onekey.places.data.place
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import results.ResultsDialog
import com.google.zxing.BarcodeFormat
import stubs.camera.codePicture
import pelviza.TransferDuplicateItemsScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.fakes.RoboMenuItem
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import onekey.settings.main.screenNodes
import kititems.TransferKitItemsListFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The transfer list: the place detail's Transfer (legacy route) lists the place's items to pick. */
@RunWith(RobolectricTestRunner::class)
class TransferInventoryItemsListTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Two places; a drill and a saw of one kit ([kit]) in the warehouse, a ladder in another place, none in the garage. */
    private fun givenItems(kit: Int? = 50) = runBlocking {
        graph.places.insertPlaceEntity(place(7, "Warehouse"))
        graph.places.insertPlaceEntity(place(5, "Garage"))
        listOf(Triple(1, "Drill", 7), Triple(2, "Saw", 7), Triple(3, "Ladder", 9)).forEach { (id, name, place) ->
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, itemDescription, kitId, placeId) VALUES (?, ?, ?, ?)", arrayOf(id, name, kit.takeIf { place == 7 }, place)
            )
        }
    }

    private fun openTransfer(placeName: String) = graph.openTransferList(placeName)

    private fun TransferInventoryItemsListFragment.rows(): RecyclerView =
        requireView().findViewById(R.id.rvInventorySummaries)!!

    private fun RecyclerView.names() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.itemDescription)!!.text.toString() }

    private fun RecyclerView.checks() = (0 until childCount).map { getChildAt(it).findViewById<CheckBox>(R.id.checkbox)!!.isChecked }

    @Test
    fun theStartUpSyncsItemsAtAPlaceAreItsTransferList() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Garage"))
        }
        listOf(Triple(1, "Drill", 7), Triple(2, "Saw", 7), Triple(3, "Ladder", 5)).forEach { (id, name, place) ->
            server.inventoryItems += mapOf("itemId" to id, "modelNumber" to "M-$id", "itemDescription" to name, "placeId" to place)
        }
        graph.signedInMain().get()
        idleUntil { graph.mobileBulk.loadingFlow.value } // the start-up sync has stored its last page
        // The saw goes to the garage at the backend once the place shows: the list syncs as it opens.
        val rows = graph.openTransferList("Warehouse") {
            idleUntil { !graph.mobileBulk.isRunning }
            server.inventoryItems[1] = server.inventoryItems[1] + ("placeId" to 5)
        }.second.rows()
        idleUntil { rows.childCount == 1 }
        assertEquals(listOf("Drill"), rows.names())
        assertEquals("M-1", rows.getChildAt(0).findViewById<TextView>(R.id.modelNumber)!!.text.toString())
    }

    /** The warehouse's transfer list with the drill's checkbox tapped: the drill is in a kit, whose sheet asks what to do. */
    private fun drillsKitSheet(): Triple<TransferInventoryItemsListFragment, RecyclerView, SelectOptionBottomSheet> {
        givenItems()
        val (activity, transfer) = openTransfer("Warehouse")
        val rows = transfer.rows()
        idleUntil { rows.childCount == 2 }
        assertEquals(listOf("Drill", "Saw"), rows.names())
        rows.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        return Triple(transfer, rows, activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single())
    }

    @Test
    fun aKitItemsSheetSelectsTheWholeKitForTheTransfer() {
        val (transfer, rows, sheet) = drillsKitSheet()
        assertEquals(listOf("Select Kit", "View Kit"), sheet.options!!.toList())
        val options = sheet.binding.optionsList
        options.performItemClick(options.getChildAt(0) ?: options, 0, 0L)
        idleUntil { transfer.viewModel.viewState.cartCount == 2 }

        // Both of the kit's items are picked for the transfer, and their rows show it.
        assertEquals(setOf(1L, 2L), transfer.viewModel.itemsSelected)
        idleUntil { (0 until rows.childCount).all { rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox)!!.isChecked } }
        assertEquals(listOf(true, true), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox)!!.isChecked })

        // Opened again over the picked drill, the kit's sheet deselects the whole kit.
        rows.pick(0)
        val again = { transfer.parentFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().lastOrNull()?.takeIf { it.options?.first() == "Deselect Kit" } }
        idleUntil { again() != null }
        again()!!.binding.optionsList.let { it.performItemClick(it.getChildAt(0) ?: it, 0, 0L) }
        idleUntil { transfer.viewModel.viewState.cartCount == 0 && rows.checks() == listOf(false, false) }
    }

    @Test
    fun aKitItemsSheetCancelledPicksNothing() {
        val (transfer, _, sheet) = drillsKitSheet()

        sheet.binding.button.performClick()
        idleUntil { transfer.parentFragmentManager.fragments.none { it is SelectOptionBottomSheet } }

        assertEquals(emptySet<Long>(), transfer.viewModel.itemsSelected)
        assertEquals(0, transfer.viewModel.viewState.cartCount)
    }

    /** Without access to kits (a role that sees only the places assigned to it), a kit's item can't be picked: a dialog says so. */
    @Test
    fun aKitsItemWithoutAccessToKitsIsNotPicked() {
        givenItems()
        val transfer = openTransfer("Warehouse").second
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS, PermissionType.VIEW_ITEMS_PLACES_ASSIGNED))
        val rows = transfer.rows()
        idleUntil { rows.childCount == 2 }
        rows.pick(0)

        idleUntil { dialogNodes().texts().containsAll(listOf("Insufficient Access", "OK")) }
        assertEquals(emptySet<Long>(), transfer.viewModel.itemsSelected)
        assertTrue(transfer.parentFragmentManager.fragments.none { it is SelectOptionBottomSheet })
    }

    /** A kit's item names its kit on its row, by the kit's number and name. */
    @Test
    fun aKitsItemNamesItsKitOnItsRow() {
        givenItems()
        runBlocking { graph.kits.upsert(listOf(KitDetails(50, "K-50", "Drills", null, 7, null))) }
        val rows = openTransfer("Warehouse").second.rows()
        idleUntil { rows.childCount == 2 }
        assertEquals(listOf("Kit: K-50 Drills", "Kit: K-50 Drills"), (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvKitInfo)!!.text.toString() })
        assertTrue((0 until 2).all { rows.getChildAt(it).findViewById<TextView>(R.id.tvKitInfo)!!.isShown })
    }

    /** The Compose screens under [view], asked to lay themselves out again (Compose lays out a node that changed as it draws). */
    private fun relaidOut(view: android.view.View) = app.signin.views(view).filterIsInstance<RootForTest>().onEach { (it as android.view.View).requestLayout() }.toList()

    /**
     * The kit sheet's View Kit opens the kit's items in the transfer, under the kit's name, and picks nothing; a row of
     * the kit opens that item's own list. Robolectric draws no frame, so the screen is laid out again by hand as its
     * pages arrive (Compose remeasures a node inside the window as it draws).
     */
    @Test
    fun aKitItemsSheetsViewKitShowsTheKitsItems() {
        runBlocking { graph.kits.upsert(listOf(KitDetails(50, "K-50", "Drills", null, 7, null))) }
        val (transfer, _, sheet) = drillsKitSheet()
        val options = sheet.binding.optionsList
        options.performItemClick(options.getChildAt(1) ?: options, 1, 1L)
        val activity = transfer.requireActivity()
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferKitItemsListFragment && it.isResumed } }
        idleUntil { relaidOut(activity.window.decorView); screenNodes(activity).texts().containsAll(listOf("Drills Items", "Drill", "Saw")) }
        assertEquals(emptySet<Long>(), transfer.viewModel.itemsSelected)

        tap(screenNodes(activity).filter { it.config.getOrNull(SemanticsProperties.TestTag) == "kit_item_0" }, "Drill")
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferDuplicateItemsScreen && it.isResumed } }
        val items = activity.supportFragmentManager.fragments.filterIsInstance<TransferDuplicateItemsScreen>().single()
        idleUntil { relaidOut(items.requireView()).single().semanticsOwner.rootSemanticsNode.texts().let { "Drill" in it && "Saw" !in it } }
    }

    /** Taken out of its kit from the kit sheet, the drill leaves the kit in the list's rows and in Favorites, both filtered by that kit. */
    @Test
    fun anItemTakenOutOfItsKitLeavesTheKitInEachList() {
        givenItems()
        val favorites = graph.openInventoryList()
        val (activity, transfer) = openTransfer("Warehouse")
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS, PermissionType.EDIT_ITEMS))
        graph.filterOptions.updateInventoryFilters(graph.filterOptions.currentInventoryFilters.copy(kitIds = listOf(50L)))
        val rows = transfer.rows()
        idleUntil { favorites.viewModel.viewState.items?.map { it.itemId } == listOf(1, 2) && rows.childCount == 2 }

        rows.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        val options = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single().binding.optionsList
        options.performItemClick(options.getChildAt(2) ?: options, 2, 2L) // Select Item: out of the kit, then picked
        idleUntil { transfer.viewModel.itemsSelected == setOf(1L) }

        idleUntil { favorites.viewModel.viewState.items?.map { it.itemId } == listOf(2) }
        idleUntil { rows.names() == listOf("Saw") }

        // The saw, now its kit's only item, is picked at once, without the kit's sheet.
        idleUntil { activity.supportFragmentManager.fragments.none { it is SelectOptionBottomSheet } }
        rows.getChildAt(0).findViewById<CheckBox>(R.id.checkbox)!!.performClick()
        idleUntil { transfer.viewModel.itemsSelected == setOf(1L, 2L) }
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectOptionBottomSheet })
    }

    /** Nothing picked yet, the bulk button offers the rows shown, and picks them all for the transfer. */
    @Test
    fun theBulkButtonSelectsTheRowsShown() {
        givenItems()
        val (_, transfer) = openTransfer("Warehouse")
        idleUntil { transfer.rows().childCount == 2 }
        val bulk = transfer.requireView().findViewById<TextView>(R.id.btnBulkAction)!!
        idleUntil { bulk.text.toString() == "Select all 2 items" }

        bulk.performClick()
        idleUntil { transfer.viewModel.viewState.cartCount == 2 }
        assertEquals(setOf(1L, 2L), transfer.viewModel.itemsSelected)
    }

    /** The warehouse's transfer list over the drill and the saw out of any kit, once its bulk button offers both. */
    private fun openWarehouseWithoutKits(): Triple<TransferInventoryItemsListFragment, RecyclerView, TextView> {
        givenItems(kit = null)
        val transfer = openTransfer("Warehouse").second
        val bulk = transfer.requireView().findViewById<TextView>(R.id.btnBulkAction)!!
        idleUntil { transfer.rows().childCount == 2 && bulk.text.toString() == "Select all 2 items" }
        return Triple(transfer, transfer.rows(), bulk)
    }

    private fun RecyclerView.pick(row: Int) = getChildAt(row).findViewById<CheckBox>(R.id.checkbox)!!.performClick()

    private fun TransferInventoryItemsListFragment.search(term: String) =
        requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery(term, false)

    /** Picked by the bulk button, a row's checkbox unpicks it, and Deselect all unchecks the rows that it unpicks. */
    @Test
    fun rowsPickedByTheBulkButtonFollowEachLaterPick() {
        val (transfer, rows, bulk) = openWarehouseWithoutKits()
        bulk.performClick()
        idleUntil { rows.checks() == listOf(true, true) && bulk.text.toString() == "Deselect all 2 items" }

        rows.pick(0)
        idleUntil { transfer.viewModel.viewState.cartCount == 1 && rows.checks() == listOf(false, true) && bulk.text.toString() == "Select all 2 items" }
        bulk.performClick()
        idleUntil { bulk.text.toString() == "Deselect all 2 items" }
        bulk.performClick()
        idleUntil { transfer.viewModel.viewState.cartCount == 0 && rows.checks() == listOf(false, false) }
    }

    /** A search narrows the rows, and the bulk button counts the rows that it picks; its Deselect keeps a pick that the search hides. */
    @Test
    fun theBulkButtonCountsTheRowsThatASearchLeaves() {
        val (transfer, rows, bulk) = openWarehouseWithoutKits()
        rows.pick(0)
        idleUntil { transfer.viewModel.viewState.cartCount == 1 }
        transfer.search("Saw")
        idleUntil { rows.names() == listOf("Saw") && bulk.text.toString() == "Select 1 item" }
        assertEquals("1", transfer.requireView().findViewById<TextView>(R.id.tvFilterCount)!!.text.toString()) // the place alone: a search is no filter
        bulk.performClick()
        idleUntil { transfer.viewModel.viewState.cartCount == 2 && bulk.text.toString() == "Deselect 1 item" }
        assertEquals("Deselect 1 item", bulk.text.toString())

        bulk.performClick()
        idleUntil { bulk.text.toString() == "Select 1 item" }
        assertEquals(setOf(1L), transfer.viewModel.itemsSelected)
    }

    /** A search is its text without the spaces around it; an emptied search shows every row again. */
    @Test
    fun aSearchIgnoresTheSpacesAroundItsText() {
        val (transfer, rows, _) = openWarehouseWithoutKits()
        transfer.search("  Saw ")
        idleUntil { rows.names() == listOf("Saw") }
        assertEquals("Saw", graph.filterOptions.currentInventoryFilters.searchTerm)

        transfer.search("")
        idleUntil { rows.names() == listOf("Drill", "Saw") }
        assertEquals(null, graph.filterOptions.currentInventoryFilters.searchTerm)
    }

    /** A search that finds none of the place's items says that nothing matches it, not that nothing is assigned there. */
    @Test
    fun aSearchThatFindsNothingSaysThatNothingMatchesIt() {
        val (transfer, _, _) = openWarehouseWithoutKits()
        transfer.search("attic")
        idleUntil { transfer.viewModel.viewState.showEmptyState }
        assertEquals("No inventory for the selected filter", transfer.requireView().findViewById<onekey.base.ui.view.EmptyStateView>(R.id.emptyStateView)!!.titleText)
    }

    /** The barcode button's scan: the code that the camera reads is the list's search, which shows the item of that barcode. */
    @Test
    fun aScannedCodeSearchesTheList() {
        val (transfer, rows, _) = openWarehouseWithoutKits()
        graph.inventoryDatabase.writableDatabase.execSQL("UPDATE InventoryItem SET barcodeId = '111' WHERE itemId = 2")
        val activity = transfer.requireActivity()
        transfer.requireView().findViewById<android.widget.ImageView>(R.id.barcodeScan)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is ResultsDialog && it.isResumed } }
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "111"))

        idleUntil { activity.supportFragmentManager.fragments.none { it is ResultsDialog } && rows.names() == listOf("Saw") }
        assertEquals("111", transfer.requireView().findViewById<SearchView>(R.id.searchView)!!.query.toString())
    }

    /** Over a picked row, the bar's up arrow asks before it cancels the transfer; Yes leaves the list. */
    @Test
    fun theUpArrowOverAPickedRowAsksBeforeCancellingTheTransfer() {
        val (transfer, rows, _) = openWarehouseWithoutKits()
        rows.pick(0)
        idleUntil { transfer.viewModel.viewState.cartCount == 1 }

        transfer.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        idleUntil { "Cancel Transfer" in dialogNodes().texts() }
        tap(dialogNodes(), "Yes")
        idleUntil { !transfer.isAdded }
    }

    /** With nothing picked, the up arrow leaves the list at once, without asking. */
    @Test
    fun theUpArrowOverNoPickLeavesAtOnce() {
        val (transfer, _, _) = openWarehouseWithoutKits()
        transfer.onMenuItemSelected(RoboMenuItem(android.R.id.home))
        idleUntil { !transfer.isAdded }
    }

    /** A row picked before a search hid it is unpicked by its checkbox once the search is cleared, though the selection was regrouped meanwhile. */
    @Test
    fun aRowPickedBeforeASearchHidItIsUnpickedAfterIt() {
        val (transfer, rows, bulk) = openWarehouseWithoutKits()
        rows.pick(0)
        idleUntil { transfer.viewModel.viewState.cartCount == 1 }
        transfer.search("Saw")
        idleUntil { rows.names() == listOf("Saw") && bulk.text.toString() == "Select 1 item" }
        bulk.performClick()
        idleUntil { transfer.viewModel.viewState.cartCount == 2 }
        transfer.search("")
        idleUntil { rows.names() == listOf("Drill", "Saw") }

        rows.pick(0)
        idleUntil { transfer.viewModel.viewState.cartCount == 1 && rows.checks() == listOf(false, true) }
    }

    /** Each group picked in the list's filter dialog counts once in the filter button's badge, beside the place that Transfer put there. */
    @Test
    fun theFilterBadgeCountsEachGroupPickedInTheFilterDialog() {
        server.categories += mapOf("id" to 3, "name" to "Drills")
        server.manufacturers[4] = mapOf("id" to 4, "name" to "Maple Tools", "isPrimary" to false)
        server.divisions[5] = mapOf("divisionId" to 5, "divisionName" to "West Coast")
        server.itemStatuses += mapOf("id" to 2, "name" to "In Use")
        givenItems()
        graph.inventoryDatabase.writableDatabase.execSQL("UPDATE InventoryItem SET categoryId = 3, manufacturerId = 4, divisionId = 5, status = 2 WHERE itemId = 1")
        val (activity, transfer) = graph.openTransferList("Warehouse") { idleUntil { graph.mobileBulk.loadingFlow.value && graph.itemStatuses.observe.value.isNotEmpty() } }
        val badge = transfer.requireView().findViewById<TextView>(R.id.tvFilterCount)!!
        idleUntil { transfer.rows().childCount == 2 && badge.text.toString() == "1" }
        assertTrue(badge.isShown)
        transfer.requireView().findViewById<android.view.View>(R.id.clFilter)!!.performClick()
        val filter = { activity.supportFragmentManager.fragments.filterIsInstance<TransferInventoryListFilterDialogFragment>().singleOrNull() }
        val labels = listOf("Past week (0)", "Drills (1)", "Maple Tools (1)", "West Coast (1)", "In Use (1)")
        idleUntil { labels.all { filter()?.option(it) != null } }
        labels.forEach { label ->
            filter()!!.option(label)!!.performClick()
            idleUntil { filter()!!.option(label)!!.isChecked }
        }
        idleUntil { filter()!!.binding.btnSeeResults.text == "See 0 results" }
        filter()!!.binding.btnSeeResults.performClick()

        idleUntil { filter() == null && badge.text.toString() == "6" }
    }

    @Test
    fun aRowOpensItsItemsDetailAsAnItemOfThePlace() {
        givenItems()
        val (activity, transfer) = openTransfer("Warehouse")
        val rows = transfer.rows()
        idleUntil { rows.childCount == 2 }

        rows.getChildAt(1).performClick()
        var intent: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(ItemDetailActivity::class.java.name, intent!!.component!!.className)
        // The navigator opens it as from a place: the saw, under the key that the activity reads.
        val params = intent!!.getParcelableExtra<PlaceItemDetailParams>(ValueHelpers.bundleKeyFor(ItemDetailActivity::class).key)!!
        assertEquals(2, params.inventoryItemId)
    }

    /** The list of a place without items says nothing is assigned there, and still does made again (a rotation, or the end of its process). */
    @Test
    fun aPlaceWithoutItemsMadeAgainFromItsSavedStateStillSaysNothingIsAssignedThere() {
        givenItems()
        val (activity, first) = openTransfer("Garage")
        idleUntil { first.viewModel.viewState.showEmptyState }
        assertEquals(0, first.rows().childCount)
        assertEquals("Nothing assigned here", first.requireView().findViewById<onekey.base.ui.view.EmptyStateView>(R.id.emptyStateView)!!.titleText)

        val transfer = remade(activity).supportFragmentManager.fragments.filterIsInstance<TransferInventoryItemsListFragment>().single()
        idleUntil { transfer.viewModel.viewState.showEmptyState }
        assertEquals("Nothing assigned here", transfer.requireView().findViewById<onekey.base.ui.view.EmptyStateView>(R.id.emptyStateView)!!.titleText)
    }
}
