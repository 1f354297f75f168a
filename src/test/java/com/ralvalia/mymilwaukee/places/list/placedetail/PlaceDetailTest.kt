package com.ralvalia.mymilwaukee.places.list.placedetail

import com.ralvalia.mymilwaukee.people.management.alertTexts
import com.ralvalia.mymilwaukee.people.management.clickAlert
import alertdialog.DialogState
import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.dialog.singleselect.SelectOptionBottomSheet
import android.view.View
import android.widget.EditText
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditInventoryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment
import androidx.recyclerview.widget.RecyclerView
import app.signin.idleUntil
import app.signin.toBackgroundAndBack
import app.signin.upArrow
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.geocoded
import com.ralvalia.mymilwaukee.places.list.placedetail.location.pressMenuItem
import com.ralvalia.mymilwaukee.places.list.placedetail.location.search
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.servicedate.pickInTheDatePicker
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.places.transfer.createtransfer.CreateTransferFragment
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import onekey.kits.detail.pickFirstRow
import onekey.places.edit.PlaceEditFragment
import onekey.places.removeperson.RemovePersonFragment
import onekey.places.orphantool.OrphanToolReassignmentFragment
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment
import androidx.fragment.app.Fragment
import onekey.shared.ui.TextEntry
import app.core.Result
import app.division.DivisionListFragment
import java.util.Calendar
import org.junit.After
import com.ralvalia.onekey.core.util.extension.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import person.model.InsertOrUpdatePersonCoroutine
import person.model.PersonEntity
import places.list.openPlaces
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.online
import com.ralvalia.mymilwaukee.people.management.saveNew
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.backend.held

/** The place detail, opened from a row of the places list (main screen, Places destination). */
@RunWith(RobolectricTestRunner::class)
class PlaceDetailTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private fun person(id: Long, first: String) = PersonEntity(
        id, "$first Lee", first, "Lee", "$first@example.com", null, null, null, null, null, null, null, 1, 1,
        null, null, true, true, null, null,
    )

    /** Two places (the warehouse with a phone), a person and three items, two of them in the warehouse. */
    private fun givenPlaces() = runBlocking {
        graph.places.insertPlaceEntity(place(7, "Warehouse", 3, listOf(1L, 2L)).copy(phoneNumber = "555-0100"))
        graph.places.insertPlaceEntity(place(5, "Main Street job", 2, emptyList()))
        InsertOrUpdatePersonCoroutine(graph.persons, person(1, "Ada"))()
        listOf(11 to 7, 12 to 7, 13 to 5).forEach { (item, place) ->
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, itemDescription, placeId) VALUES (?, ?, ?)", arrayOf(item, "Item $item", place)
            )
        }
    }

    private fun openPlace(name: String): PlaceActivity = graph.openPlace(name)

    private fun PlaceActivity.detail(): PlaceDetailFragment {
        idleUntil { supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<PlaceDetailFragment>().single()
    }

    private fun PlaceDetailFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Leaves the edit with back once the place's screens, sent to the background and back, have [saved] it. The edit saves on
     * pause on the default threads and back's pop clears its scope at once, so a save not started by then is lost (as the
     * code has it); no test waits on back's own save.
     */
    private fun PlaceActivity.leaveEdit(saved: () -> Boolean) {
        placeScreens.pause()
        idleUntil(saved)
        placeScreens.resume()
        onBackPressedDispatcher.onBackPressed()
    }

    /** The texts of the views [id] in the list's rows, laid out as on a screen. */
    private fun RecyclerView.texts(id: Int): List<String> {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
    }

    @Test
    fun aPlaceRowOpensItsDetailWithItsItemsAndPeople() {
        givenPlaces()
        val detail = openPlace("Warehouse").detail()
        idleUntil { detail.text(R.id.placeName) == "Warehouse" && detail.viewModel.viewState.itemCount == 2 }
        idleUntil { detail.viewModel.viewState.peopleCount == 1 }

        assertEquals("Warehouse", detail.text(R.id.placeName))
        // A home place: its number's hint, its phone and its picture.
        idleUntil { !detail.requireView().findViewById<TextView>(R.id.placeNumber)!!.hint.isNullOrEmpty() }
        assertEquals("Place Number", detail.requireView().findViewById<TextView>(R.id.placeNumber)!!.hint.toString())
        idleUntil { detail.text(R.id.placeSub1) == "555-0100" }
        assertEquals("555-0100", detail.text(R.id.placeSub1))
        assertEquals(R.drawable.ic_place_type_home, shadowOf(detail.requireView().findViewById<android.widget.ImageView>(R.id.placeTypeImage)!!.drawable).createdFromResId)
        idleUntil { detail.requireView().findViewById<onekey.shared.ui.MenuOptionItem>(R.id.assignedPeople)!!.label == "Assigned People (1)" }
        assertEquals("Assigned Items (2)", detail.requireView().findViewById<onekey.shared.ui.MenuOptionItem>(R.id.assignedItems)!!.label)
        assertEquals("Assigned People (1)", detail.requireView().findViewById<onekey.shared.ui.MenuOptionItem>(R.id.assignedPeople)!!.label)
    }

    /** A place with coordinates and no address line shows its map with no address under it, as its location screen does. */
    @Test
    fun aPlaceOnTheMapWithoutAnAddressLineShowsNoAddress() {
        givenPlaces()
        runBlocking { graph.places.insertPlaceEntity(place(7, "Warehouse").copy(latitude = 43.04, longitude = -87.91)) }
        val detail = openPlace("Warehouse").detail()
        idleUntil { detail.viewModel.viewState.mapVisible && detail.requireView().findViewById<View>(R.id.cvMap)!!.visibility == View.VISIBLE }

        assertEquals("", detail.text(R.id.tvAddress))
    }

    /** A place that the sync brought shows its address line under its map, not its city. */
    @Test
    fun aSyncedPlaceOnTheMapShowsItsAddressLine() {
        placeAtTheBackend(5, "Main Street job", 2)
        server.places += mapOf("placeId" to 7, "placeName" to "Warehouse", "typeId" to 3, "latitude" to 43.04, "longitude" to -87.91,
            "addressLine" to "1 Dock Rd", "cityStateZip" to "Springfield, IL", "createdOn" to "2026-01-05T08:00:00.000Z")
        val detail = openPlace("Warehouse").detail()
        idleUntil { detail.viewModel.viewState.mapVisible && detail.text(R.id.tvAddress).isNotEmpty() }

        assertEquals("1 Dock Rd", detail.text(R.id.tvAddress))
    }

    /** The Needs Service stat opens the place's items due for service: none, as its "00" says (the items hold no service dates). */
    @Test
    fun theNeedsServiceStatOpensThePlacesItemsDueForService() {
        givenPlaces()
        val activity = openPlace("Warehouse")
        val detail = activity.detail()
        val stat = detail.requireView().findViewById<PlaceStatView>(R.id.statService)!!
        idleUntil { detail.viewModel.viewState.itemCount == 2 && stat.binding.statValue.text.toString() == "00" }

        stat.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceInventoryListFragment && it.view != null } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<PlaceInventoryListFragment>().single()
        idleUntil { list.viewModel.viewState.screenState == PlaceScreenState.GenericEmptyList && activity.supportActionBar!!.title == "Service Due" }
        assertEquals("Service Due", activity.supportActionBar!!.title)
    }

    /** The detail's up arrow, in the activity's bar, closes the place. */
    @Test
    fun theDetailsUpArrowClosesThePlace() {
        givenPlaces()
        val place = openPlace("Warehouse")
        place.detail()
        idleUntil { upArrow(place) != null }
        upArrow(place)!!.performClick()
        idleUntil { place.isFinishing }
    }

    /** A vehicle's detail: its make, model and year as its vehicle information, its license plate beside it; its edit shows them and its division, and saves them. */
    @Test
    fun aVehiclesDetailShowsItsMakeModelAndYear() {
        // The backend holds the van too, with its division, which the start-up sync brings.
        server.divisions[5] = mapOf("divisionId" to 5, "divisionName" to "West Coast")
        server.places += mapOf("placeId" to 4, "placeName" to "Van 7", "typeId" to 4, "vehicleMake" to "Ford", "vehicleModel" to "Transit",
            "vehicleYear" to 2021, "licensePlate" to "AB-123", "divisionId" to 5, "createdOn" to "2026-01-05T08:00:00.000Z")
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(4, "Van 7", 4).copy(
                itemCount = 3, address = "1 Dock Rd", vehicleMake = "Ford", vehicleModel = "Transit", vehicleYear = 2021, licensePlate = "AB-123", divisionId = 5,
            ))
        }
        val activity = openPlace("Van 7")
        val detail = activity.detail()
        idleUntil { detail.text(R.id.placeSub2) == "AB-123" }

        assertEquals("Ford Transit 2021", detail.text(R.id.placeSub1))
        // The account holds no items: Transfer is shown dimmed and off.
        idleUntil { detail.viewModel.viewState.transferButtonVisible }
        assertFalse(detail.requireView().findViewById<View>(R.id.llTransfer)!!.isEnabled)

        // Its edit shows the vehicle's fields and its division, and saves a changed make and year with the rest.
        idleUntil { graph.mobileBulk.loadingFlow.value }
        val edit = activity.edit()
        fun entry(id: Int) = edit.requireView().findViewById<TextEntry>(id)!!.takeIf { it.isShown }?.text?.toString()
        // The plate's entry shows last of the four, once the view model's posts have drawn them.
        idleUntil { (edit.binding.divisionItem.getChildAt(0) as TextView).text.toString() == "West Coast" && entry(R.id.license_plate_entry) == "AB-123" }
        assertEquals(listOf("Ford", "Transit", "2021", "AB-123"),
            listOf(R.id.make_entry, R.id.model_entry, R.id.year_entry, R.id.license_plate_entry).map(::entry))
        edit.type(R.id.make_entry, "Ram")
        edit.type(R.id.year_entry, "2022")
        activity.leaveEdit { runBlocking { graph.places.loadPlace(4)!!.vehicleYear } == 2022 }
        idleUntil { activity.detail().text(R.id.placeSub1) == "Ram Transit 2022" }
        val sent = server.places.single()
        assertEquals(listOf<Any?>("Ram", "Transit", 2022, "AB-123", 5), listOf(sent["vehicleMake"], sent["vehicleModel"],
            (sent["vehicleYear"] as Number).toInt(), sent["licensePlate"], (sent["divisionId"] as Number).toInt()))
    }

    @Test
    fun theTransferSheetsFromOptionLimitsTheInventoryToThePlace() {
        server.featureFlags["reworktransfers"] = true
        graph.educationSettings.setPlaceTransfersDontShowAgain(true)
        idleUntil { graph.featureFlagSource.isSessionExpired }
        // The role's transfers permission lets the transfer start.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS))
        givenPlaces()
        val activity = openPlace("Warehouse")
        val detail = activity.detail()
        idleUntil { detail.viewModel.activePlace != null && detail.viewModel.inventoryCount > 0 }

        detail.requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single()
        assertEquals(listOf("Transfer to this place", "Transfer from this place"), sheet.options!!.toList())
        val options = sheet.binding.optionsList
        options.performItemClick(options.getChildAt(1) ?: options, 1, 1L)
        idleUntil { graph.filterOptions.currentInventoryFilters.placeIds != null }

        assertEquals(listOf(7L), graph.filterOptions.currentInventoryFilters.placeIds)
        assertEquals(7, detail.viewModel.selectedPlaceId)
        assertTrue(!detail.viewModel.transferItemsToEnabled)
    }

    @Test
    fun withoutTheTransfersPermissionTransferOffersNothingAndSaysSo() {
        server.featureFlags["reworktransfers"] = true
        idleUntil { graph.featureFlagSource.isSessionExpired }
        givenPlaces()
        val activity = openPlace("Warehouse")
        val detail = activity.detail()
        idleUntil { detail.viewModel.activePlace != null }

        detail.requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("show_dialog") != null }

        assertNotNull(activity.supportFragmentManager.findFragmentByTag("show_dialog"))
        assertTrue(activity.supportFragmentManager.fragments.none { it is SelectOptionBottomSheet })
        assertEquals(null, graph.filterOptions.currentInventoryFilters.placeIds)
    }

    /** Signed in with the transfers permission, the warehouse's detail: its Transfer. */
    private fun transferFromTheWarehouse(): PlaceActivity {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.TRANSFERS_ASSIGNMENTS))
        givenPlaces()
        val activity = openPlace("Warehouse")
        val detail = activity.detail()
        idleUntil { detail.viewModel.activePlace != null }
        detail.requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
        return activity
    }

    /** Cancels the select-option sheet that [fragments] show. */
    private fun FragmentManager.cancelTheSheet() {
        idleUntil { fragments.any { it is SelectOptionBottomSheet } }
        fragments.filterIsInstance<SelectOptionBottomSheet>().single().binding.button.performClick()
        idleUntil { fragments.none { it is SelectOptionBottomSheet } }
    }

    @Test
    fun theTransferSheetsCancelStartsNoTransfer() {
        server.featureFlags["reworktransfers"] = true
        graph.educationSettings.setPlaceTransfersDontShowAgain(true)
        idleUntil { graph.featureFlagSource.isSessionExpired }
        val activity = transferFromTheWarehouse()

        activity.supportFragmentManager.cancelTheSheet()

        assertEquals(null, graph.filterOptions.currentInventoryFilters.placeIds)
        assertTrue(activity.supportFragmentManager.fragments.none { it is CreateTransferFragment })
    }

    @Test
    fun onceTheTransferCoachingIsNotToBeShownAgainTransferOpensTheItemsAtOnce() {
        val activity = transferFromTheWarehouse()
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferCoachingDialogFragment && it.view != null } }
        val coaching = activity.supportFragmentManager.fragments.filterIsInstance<TransferCoachingDialogFragment>().single()
        coaching.requireView().findViewById<CheckBox>(R.id.cbDontShowAgain)!!.performClick()
        coaching.dismiss()
        idleUntil { activity.supportFragmentManager.fragments.none { it is TransferCoachingDialogFragment } }
        assertTrue(graph.educationSettings.getPlaceTransfersDontShowAgain2())
        assertTrue(activity.supportFragmentManager.fragments.none { it is TransferInventoryItemsListFragment })

        activity.detail().requireView().findViewById<LinearLayout>(R.id.llTransfer)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is TransferInventoryItemsListFragment } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is TransferInventoryItemsListFragment })
        assertTrue(activity.supportFragmentManager.fragments.none { it is TransferCoachingDialogFragment })
    }

    /** The job's place, opened by a role that may start an audit, once its detail shows it. */
    private fun jobToAudit(): PlaceActivity {
        // The role's permission that lets an audit start.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.VIEW_NEARBY))
        givenPlaces()
        return openPlace("Main Street job").also { idleUntil { it.detail().text(R.id.placeName) == "Main Street job" } }
    }

    @Test
    fun auditingAPlaceWithoutConnectedToolsOrTrackersAsksFirst() {
        val activity = jobToAudit()
        val detail = activity.detail()

        detail.requireView().findViewById<Button>(R.id.auditInventory)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }

        val alert = activity.supportFragmentManager.findFragmentByTag("alert_dialog")!!.requireArguments()["alertDialogConfig"] as DialogState
        assertEquals("Nothing Assigned", alert.title)
        assertEquals(listOf("Cancel", "Scan"), alert.buttons.map { it.text })
    }

    @Test
    fun auditingAPlaceWhoseSyncedItemIsATrackerGoesStraightToTheCoaching() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.VIEW_NEARBY))
        givenPlaces()
        // The bulk sync's item 13 in the job's place, with a tracker (its tool instance is a tick).
        server.inventoryItems += mapOf("itemId" to 13, "itemDescription" to "Item 13", "placeId" to 5, "itemInstanceId" to 3)
        server.itemInstances += mapOf("id" to 3, "isTick" to true)
        val activity = openPlace("Main Street job")
        val detail = activity.detail()
        idleUntil { graph.mobileBulk.loadingFlow.value && detail.viewModel.inventoryContainsOnekeyOrTick() }

        detail.requireView().findViewById<Button>(R.id.auditInventory)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is AuditInventoryCoachingFragment } }
        assertNull(activity.supportFragmentManager.findFragmentByTag("alert_dialog"))
    }

    /** The audit's dialog (nothing assigned) and its Scan. */
    private fun PlaceActivity.scanFromTheAuditsDialog(detail: PlaceDetailFragment) {
        detail.requireView().findViewById<Button>(R.id.auditInventory)!!.performClick()
        idleUntil { supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        val dialog = supportFragmentManager.findFragmentByTag("alert_dialog")!!
        val alert = dialog.requireArguments()["alertDialogConfig"] as DialogState
        supportFragmentManager.beginTransaction().remove(dialog).commitNow()
        alert.buttons.single { it.text == "Scan" }.onClick()
    }

    @Test
    fun theAuditsCoachingLeadsToTheAuditAndStaysAwayOnceItIsNotToBeShownAgain() {
        val activity = jobToAudit()
        val detail = activity.detail()

        activity.scanFromTheAuditsDialog(detail)
        idleUntil { activity.supportFragmentManager.fragments.any { it is AuditInventoryCoachingFragment && it.isResumed } }
        val coaching = activity.supportFragmentManager.fragments.filterIsInstance<AuditInventoryCoachingFragment>().single()
        coaching.requireView().findViewById<Button>(R.id.btnDontShowAgain)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.run { any { it is AuditInventoryFragment } && none { it is AuditInventoryCoachingFragment } } }

        assertTrue(graph.educationSettings.getAuditInventoryDontShowAgain2())
        assertTrue(activity.supportFragmentManager.fragments.none { it is AuditInventoryCoachingFragment })
        assertTrue(activity.supportFragmentManager.fragments.any { it is AuditInventoryFragment })
        // Back on the detail, the audit opens at once.
        activity.supportFragmentManager.popBackStack()
        idleUntil { detail.isResumed }
        activity.scanFromTheAuditsDialog(detail)
        idleUntil { activity.supportFragmentManager.fragments.any { it is AuditInventoryFragment } }
        assertTrue(activity.supportFragmentManager.fragments.none { it is AuditInventoryCoachingFragment })
    }

    /** The rows of the place's Assigned Items entry, once its two items show. */
    private fun PlaceActivity.assignedItems(): RecyclerView {
        detail().requireView().findViewById<View>(R.id.assignedItems)!!.performClick()
        idleUntil { supportFragmentManager.fragments.any { it is PlaceInventoryListFragment && it.view != null } }
        val rows = supportFragmentManager.fragments.filterIsInstance<PlaceInventoryListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { rows.adapter?.itemCount == 2 }
        return rows
    }

    @Test
    fun theAssignedItemsEntryListsThePlacesItemsAndARowOpensTheItem() {
        givenPlaces()
        // The account's items as the bulk sync brings them, two of them in the warehouse (the saw without model or serial number).
        server.inventoryItems += mapOf("itemId" to 11, "modelNumber" to "D-1", "itemDescription" to "Drill", "serialNumber" to "SN-1", "placeId" to 7)
        server.inventoryItems += mapOf("itemId" to 12, "itemDescription" to "Saw", "placeId" to 7)
        server.inventoryItems += mapOf("itemId" to 13, "modelNumber" to "G-3", "itemDescription" to "Grinder", "placeId" to 5)
        val activity = openPlace("Warehouse")
        val detail = activity.detail()
        idleUntil { graph.mobileBulk.loadingFlow.value && detail.viewModel.activePlace != null }

        val rows = activity.assignedItems()

        assertEquals(listOf("Drill", "Saw"), rows.texts(R.id.itemDescription))
        // A row without a model number is labelled by its tool number; a missing serial number is hidden.
        assertEquals(listOf(R.string.inventory_has_just_model_number, R.string.inventory_has_just_tool_number).map { activity.getString(it) },
            rows.texts(R.id.itemModelNumberLabel))
        assertEquals(listOf("D-1", ""), rows.texts(R.id.itemModelNumberTextView))
        assertEquals(listOf(View.VISIBLE, View.GONE), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.tvSerialNumber)!!.visibility })
        rows.getChildAt(1).performClick()
        var intent: Intent? = null
        idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(ItemDetailActivity::class.java.name, intent!!.component!!.className)
        assertEquals(12, (intent!!.extras!!.run { get(keySet().single()) } as InventoryItemViewModelParams).inventoryItemId)
    }

    /** The kit line of the place's items shows the kit's number to a role that the backend gives VIEW_ITEMS_PLACES_ASSIGNED (canReturnTools). */
    @Test
    fun theAssignedItemsShowTheirKitToARoleThatMayReturnTools() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("VIEW_ITEMS_PLACES_ASSIGNED"))
        givenPlaces()
        graph.inventoryDatabase.writableDatabase.execSQL("UPDATE InventoryItem SET kitId = 4 WHERE itemId IN (11, 12)")
        val activity = openPlace("Warehouse")
        val detail = activity.detail()
        idleUntil { graph.rolePermissions.canReturnTools() && detail.viewModel.activePlace != null }

        val rows = activity.assignedItems()

        assertEquals(listOf("Kit: 2", "Kit: 2"), rows.texts(R.id.tvKitInfo))
    }

    /** The place's Assigned People entry: its screen, once the place's people are read. */
    private fun PlaceActivity.assignedPeople(): AssignedPeopleToPlaceFragment {
        val detail = detail()
        idleUntil { detail.viewModel.activePlace != null }
        detail.requireView().findViewById<View>(R.id.assignedPeople)!!.performClick()
        idleUntil { supportFragmentManager.fragments.any { it is AssignedPeopleToPlaceFragment && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<AssignedPeopleToPlaceFragment>().single()
    }

    private fun AssignedPeopleToPlaceFragment.names() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.texts(R.id.tvName)

    /** Picks the option at [index] of the select-option sheet that the screen shows. */
    private fun AssignedPeopleToPlaceFragment.pick(index: Int) {
        idleUntil { parentFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        val options = parentFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single().binding.optionsList
        options.performItemClick(options.getChildAt(index) ?: options, index, index.toLong())
    }

    /** A place of [givenPlaces] as the backend keeps it, with its people (their ids). */
    private fun placeAtTheBackend(id: Int, name: String, typeId: Int, vararg personIds: Long) {
        server.places += mapOf("placeId" to id, "placeName" to name, "typeId" to typeId, "personIds" to personIds.toList(),
            "createdOn" to "2026-01-05T08:00:00.000Z")
    }

    private fun backendPeopleOf(placeId: Int) =
        (server.places.single { (it["placeId"] as Number).toInt() == placeId }["personIds"] as List<*>).map { (it as Number).toLong() }

    @Test
    fun removingAPersonFromThePlaceTakesThemOffItsListAndTheBackendsPlace() {
        // The role's permission to edit places lets a person leave one.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        givenPlaces()
        runBlocking { InsertOrUpdatePersonCoroutine(graph.persons, person(2, "Bo"))() }
        placeAtTheBackend(7, "Warehouse", 3, 1, 2)
        val people = openPlace("Warehouse").assignedPeople()
        idleUntil { people.names() == listOf("Ada Lee", "Bo Lee") }

        // Ada holds none of the warehouse's items, so she leaves it without a confirmation.
        people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        people.pick(0)
        idleUntil { people.names() == listOf("Bo Lee") && backendPeopleOf(7) == listOf(2L) }
        idleUntil { people.viewModel.coroutineContext.job.children.none() } // the list's reload after the answer, within this test

        assertEquals(listOf("Bo Lee"), people.names())
        assertEquals(listOf(2L), backendPeopleOf(7))
    }

    private inline fun <reified F : Fragment> PlaceActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** Taps the row of a picker's list that shows [name]. */
    private fun Fragment.pickRow(name: String) {
        val rows = requireView().findViewById<RecyclerView>(R.id.rvItems)!!
        idleUntil { name in rows.texts(R.id.tvName) }
        rows.getChildAt(rows.texts(R.id.tvName).indexOf(name)).performClick()
    }

    /**
     * Ada holds one of the warehouse's items: her removal asks first (its confirmation opens), and she stays meanwhile;
     * confirmed, her item goes to the person and the place picked for it, and she leaves the place.
     */
    @Test
    fun removingAPersonWhoHoldsThePlacesItemsAsksFirstAndGivesThemToAnotherPersonAndPlace() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        givenPlaces()
        runBlocking { InsertOrUpdatePersonCoroutine(graph.persons, person(2, "Bo"))() }
        placeAtTheBackend(7, "Warehouse", 3, 1, 2)
        placeAtTheBackend(5, "Main Street job", 2)
        server.inventoryItems += mapOf("itemId" to 1, "placeId" to 7, "personId" to 1)
        val activity = openPlace("Warehouse")
        val people = activity.assignedPeople()
        idleUntil { people.names() == listOf("Ada Lee", "Bo Lee") }

        people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        people.pick(0)
        val confirmation = activity.shown<RemovePersonFragment>()
        assertEquals("Remove this person from the place? They hold 1 of its items.", confirmation.binding.tvMessage.text.toString())
        assertEquals(listOf(1L, 2L), backendPeopleOf(7))
        assertEquals(listOf(1L, 2L), runBlocking { graph.places.loadPlace(7)!!.personIds })

        confirmation.binding.btnRemove.performClick()
        val reassignment = activity.shown<OrphanToolReassignmentFragment>()
        idleUntil { reassignment.binding.btnPlace.text.toString() == "Warehouse" }
        reassignment.binding.btnPerson.performClick()
        activity.shown<SearchablePersonListFragment>().pickRow("Bo Lee")
        idleUntil { reassignment.view != null && reassignment.binding.btnPerson.text.toString() == "Bo Lee" }
        reassignment.binding.btnPlace.performClick()
        activity.shown<app.places.search.PlaceListFragment>().pickRow("Main Street job")
        idleUntil { reassignment.view != null && reassignment.binding.btnPlace.text.toString() == "Main Street job" }
        reassignment.binding.btnSave.performClick()

        idleUntil { backendPeopleOf(7) == listOf(2L) && people.view != null && people.names() == listOf("Bo Lee") }
        idleUntil { people.viewModel.coroutineContext.job.children.none() }
        assertEquals(mapOf("itemId" to 1, "placeId" to 5.0, "personId" to 2.0), server.inventoryItems.single())
        assertEquals(listOf(2L), backendPeopleOf(7))
    }

    @Test
    fun aPersonCreatedFromTheAddButtonJoinsThePlace() {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES, PermissionType.CREATE_PEOPLE))
        givenPlaces()
        placeAtTheBackend(5, "Main Street job", 2)
        online()
        val activity = openPlace("Main Street job")
        val people = activity.assignedPeople()
        idleUntil { people.viewModel.viewState.screenState == PlaceScreenState.NoPeopleAssignedToPlace }

        people.requireView().findViewById<View>(R.id.btnAddPerson)!!.performClick()
        people.pick(0)
        idleUntil { activity.supportFragmentManager.fragments.any { it is PersonManagementFragment && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<PersonManagementFragment>().single().saveNew("Cy", "Lee", "cy@example.com")
        idleUntil { people.isResumed && people.names() == listOf("Cy Lee") && backendPeopleOf(5).isNotEmpty() }
        idleUntil { people.viewModel.coroutineContext.job.children.none() } // the list's reload after the answer, within this test

        assertEquals(listOf("Cy Lee"), people.names())
        val created = server.people.values.single { it["firstName"] == "Cy" }
        assertEquals(listOf((created["personId"] as Number).toLong()), backendPeopleOf(5))
    }

    @Test
    fun theAssignedPeopleEntryListsThePlacesPeopleAndSearchesThemByName() {
        givenPlaces()
        runBlocking {
            InsertOrUpdatePersonCoroutine(graph.persons, person(2, "Bo"))()
            InsertOrUpdatePersonCoroutine(graph.persons, person(3, "Cy"))()
        }
        val people = openPlace("Warehouse").assignedPeople()
        idleUntil { people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 2 }

        // The warehouse's people (1 and 2), not the account's third person.
        assertEquals(listOf("Ada Lee", "Bo Lee"), people.names())
        // A row's options: remove the person from this place, or edit their details.
        people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(1).performClick()
        idleUntil { people.parentFragmentManager.fragments.any { it is SelectOptionBottomSheet } }
        val sheet = people.parentFragmentManager.fragments.filterIsInstance<SelectOptionBottomSheet>().single()
        assertEquals(listOf("Remove from Warehouse", "Edit person details"), sheet.options!!.toList())
        sheet.dismiss()
        val search = people.requireView().findViewById<EditText>(R.id.etSearch)!!
        search.setText("bo")
        idleUntil { people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 1 }
        assertEquals(listOf("Bo Lee"), people.names())
        // A change of the place's people keeps the search.
        runBlocking { graph.places.insertPlaceEntity(place(7, "Warehouse", 3, listOf(1L, 2L, 3L))) }
        idleUntil { people.viewModel.peopleInPlace?.size == 3 }
        val gathered = people.viewModel.gatherAssignedPeople()
        idleUntil { gathered.isCompleted && people.viewModel.exposedFilteredPeople.value?.size == 1 }
        assertEquals(listOf("Bo Lee"), people.names())
        search.setText("zz")
        // The screen shows the state that the view model posts: wait for the view, not the state.
        idleUntil { people.requireView().findViewById<TextView>(R.id.tvNoResult)!!.visibility == View.VISIBLE }
    }

    /** The warehouse's people, shown to a role of [permission], with the sheet that [opener] opens cancelled. */
    private fun cancelThePeoplesSheet(permission: PermissionType, opener: (AssignedPeopleToPlaceFragment) -> View) {
        graph.rolePermissions.updatePermissionTypes(listOf(permission))
        givenPlaces()
        val people = openPlace("Warehouse").assignedPeople()
        idleUntil { people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter?.itemCount == 1 }
        val screens = people.parentFragmentManager.backStackEntryCount

        opener(people).performClick()
        people.parentFragmentManager.cancelTheSheet()

        assertEquals(screens, people.parentFragmentManager.backStackEntryCount)
        assertTrue(people.isResumed)
    }

    @Test
    fun aPersonsOptionsSheetCancelledOpensNoEdit() = cancelThePeoplesSheet(PermissionType.EDIT_PEOPLE) {
        it.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0)
    }

    @Test
    fun theAddPersonSheetCancelledAddsNoOne() = cancelThePeoplesSheet(PermissionType.EDIT_PLACES) {
        it.requireView().findViewById<View>(R.id.btnAddPerson)!!
    }

    @Test
    fun aPlaceWithoutPeopleShowsThatNoOneIsAssigned() {
        givenPlaces()
        val people = openPlace("Main Street job").assignedPeople()
        val empty = people.requireView().findViewById<onekey.base.ui.view.EmptyStateView>(R.id.emptyStateView)!!
        // The screen shows the state that the view model posts: wait for the view, not the state.
        idleUntil { empty.titleText == "No assigned people" }
        assertEquals(View.VISIBLE, empty.visibility)
        // It offers no action: no button, as the screen sets none.
        assertEquals(View.GONE, (0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<Button>().single().visibility)
        assertEquals(View.GONE, people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.visibility)
    }

    /** The detail's Edit (the role may edit places), as the navigator opens it. */
    private fun PlaceActivity.edit(): PlaceEditFragment {
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.EDIT_PLACES))
        val detail = detail()
        idleUntil { detail.viewModel.activePlace != null }
        detail.requireView().findViewById<View>(R.id.editImage)!!.performClick()
        idleUntil { supportFragmentManager.fragments.any { it is PlaceEditFragment && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<PlaceEditFragment>().single()
    }

    /** Types [text] into the entry and leaves it, as the screen reads it. */
    private fun PlaceEditFragment.type(id: Int, text: String) {
        val field = requireView().findViewById<TextEntry>(id)!!
        field.setText(text)
        field.onFocusChangeListener.onFocusChange(field, false)
    }

    @Test
    fun editingAPlaceSavesItsNameAndDivisionAtTheBackendAndInThePlacesTable() {
        givenPlaces()
        runBlocking { graph.places.insertPlaceEntity(place(7, "Warehouse", 3, listOf(1L, 2L)).copy(phoneNumber = "555-0100")) }
        placeAtTheBackend(7, "Warehouse", 3, 1, 2)
        server.places.replaceAll { it + ("phoneNumber" to "555-0100") }
        val activity = openPlace("Warehouse")
        val divisionId = runBlocking { (graph.divisions.addDivision("West Coast").await() as Result.Success).data.divisionId }
        val edit = activity.edit()
        idleUntil { edit.binding.placeNameText.text.toString() == "Warehouse" }
        // Delete asked for by the button and by the bar's item, answered No and Cancel, leaves the place to the edit.
        edit.binding.deleteButton.performClick()
        idleUntil { "Delete this place?" in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("No")
        edit.onMenuItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.place_edit_delete_menuitem))
        idleUntil { "Delete Warehouse?" in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Cancel")

        edit.type(R.id.place_name_entry, "North Warehouse")
        edit.binding.divisionItem.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is DivisionListFragment && it.isResumed } }
        // Leaving for the division list saves the name: let that save land before the division's, as a person would.
        idleUntil { runBlocking { graph.places.loadPlace(7)!!.name } == "North Warehouse" }
        activity.supportFragmentManager.fragments.filterIsInstance<DivisionListFragment>().single().requireView().pickFirstRow()
        idleUntil { edit.isResumed && edit.viewModel.viewState.divisionNameText == "West Coast" }
        activity.leaveEdit { runBlocking { graph.places.loadPlace(7)!!.divisionId } == divisionId }
        val detail = activity.detail()
        // Leaving for the division list saves the name; coming back and leaving saves the division.
        idleUntil { detail.text(R.id.placeName) == "North Warehouse" && runBlocking { graph.places.loadPlace(7)!!.divisionId } == divisionId }

        val sent = server.places.single { (it["placeId"] as Number).toInt() == 7 }
        assertEquals("North Warehouse" to divisionId, sent["placeName"] to (sent["divisionId"] as Number).toLong())
        val stored = runBlocking { graph.places.loadPlace(7)!! }
        assertEquals("North Warehouse" to divisionId, stored.name to stored.divisionId)
        // The name's change keeps the place's other fields, such as its phone number.
        assertEquals("555-0100", stored.phoneNumber)
    }

    /** The edit of the place [name], which the backend holds too, once it shows the place. */
    private fun editAtTheBackend(id: Int, name: String, typeId: Int, vararg personIds: Long): Pair<PlaceActivity, PlaceEditFragment> {
        givenPlaces()
        placeAtTheBackend(id, name, typeId, *personIds)
        val activity = openPlace(name)
        val edit = activity.edit()
        idleUntil { edit.binding.placeNameText.text.toString() == name }
        return activity to edit
    }

    @Test
    fun aBlankNameIsRefusedAndTheScreenStays() {
        val (activity, edit) = editAtTheBackend(7, "Warehouse", 3, 1, 2)

        edit.type(R.id.place_name_entry, "")
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }

        val alert = activity.supportFragmentManager.findFragmentByTag("alert_dialog")!!.requireArguments()["alertDialogConfig"] as DialogState
        assertEquals("A place needs a name.", alert.message)
        assertTrue(edit.isResumed)
        assertEquals("Warehouse", server.places.single()["placeName"])
        assertEquals("Warehouse", runBlocking { graph.places.loadPlace(7)!!.name })
    }

    /** A name typed, its field still focused, stays as the app goes to the background and back, and is saved. */
    @Test
    fun aNameTypedStaysAsTheAppComesBack() {
        val (activity, edit) = editAtTheBackend(7, "Warehouse", 3)
        val field = edit.requireView().findViewById<TextEntry>(R.id.place_name_entry)!!
        field.requestFocus()
        field.setText("North Warehouse")

        activity.toBackgroundAndBack()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("North Warehouse", field.text.toString())
        activity.leaveEdit { runBlocking { graph.places.loadPlace(7)!!.name } == "North Warehouse" }
    }

    /** A place that loads as the app goes to the background (Home, a call), its name focused, keeps its name there and on screen. */
    @Test
    fun aPlaceThatLoadsAsTheAppGoesToTheBackgroundKeepsItsName() {
        givenPlaces()
        placeAtTheBackend(7, "Warehouse", 3)
        val activity = openPlace("Warehouse")
        val edit = activity.edit()
        val field = edit.requireView().findViewById<TextEntry>(R.id.place_name_entry)!!
        field.requestFocus()
        activity.toBackgroundAndBack()
        // The pause pushes the focused field's text and saves it; pushed before the loaded place showed, it was "".
        idleUntil { field.text.toString() == "Warehouse" && edit.viewModel.coroutineContext.job.children.none() }
        assertEquals("Warehouse", server.places.single()["placeName"])
    }

    @Test
    fun aHomesPhoneChangedInItsEditIsSaved() {
        val (activity, edit) = editAtTheBackend(7, "Warehouse", 3)

        edit.type(R.id.make_entry, "555-0199")
        activity.leaveEdit { runBlocking { graph.places.loadPlace(7)!!.phoneNumber } == "555-0199" }

        assertEquals("555-0199", server.places.single { (it["placeId"] as Number).toInt() == 7 }["phoneNumber"])
    }

    /**
     * The warehouse (people 1 and 2) renamed "North Warehouse" and left with Back while the backend first waits for another
     * request's body (the app's requests wait their turn); [meanwhile] runs before that body comes. The app to the background
     * and back: its pause launches the save, well before back's pop clears the edit.
     */
    private fun <T> renamedWhileTheBackendIsBusy(meanwhile: (PlaceActivity) -> T): Pair<PlaceActivity, T> {
        val (activity, edit) = editAtTheBackend(7, "Warehouse", 3, 1, 2)
        server.held().use {
            edit.type(R.id.place_name_entry, "North Warehouse")
            placeScreens.pause()
            placeScreens.resume()
            activity.onBackPressedDispatcher.onBackPressed()
            return activity to meanwhile(activity)
        }
    }

    /** A rename left unanswered, the edit opened again and a phone saved there: the backend keeps the new name. */
    @Test
    fun anEditOpenedAgainBeforeARenameIsAnsweredKeepsTheNewName() {
        val (activity, again) = renamedWhileTheBackendIsBusy { it.edit() }
        idleUntil { runBlocking { graph.places.loadPlace(7)!!.name } == "North Warehouse" && again.binding.placeNameText.text.isNotEmpty() }
        again.type(R.id.make_entry, "555-0199")
        activity.leaveEdit { runBlocking { graph.places.loadPlace(7)!!.phoneNumber } == "555-0199" }

        assertEquals("North Warehouse", server.places.single { (it["placeId"] as Number).toInt() == 7 }["placeName"])
    }

    /** A rename left unanswered, then Ada removed from the place's people: the backend keeps the new name. */
    @Test
    fun aPersonRemovedBeforeARenameIsAnsweredKeepsTheNewName() {
        val (_, people) = renamedWhileTheBackendIsBusy { activity ->
            val people = activity.assignedPeople()
            idleUntil { people.names() == listOf("Ada Lee") }
            people.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
            people.pick(0)
            people
        }
        idleUntil { backendPeopleOf(7) == listOf(2L) }
        idleUntil { people.viewModel.coroutineContext.job.children.none() } // the list's reload after the answer, within this test

        assertEquals("North Warehouse", server.places.single()["placeName"])
    }

    /** A rename left unanswered, then the place's location set: the backend keeps the new name. */
    @Test
    fun aLocationSetBeforeARenameIsAnsweredKeepsTheNewName() {
        val (_, location) = renamedWhileTheBackendIsBusy { activity ->
            val detail = activity.detail()
            idleUntil { detail.viewModel.viewState.locationButtonVisible }
            detail.requireView().findViewById<View>(R.id.btnSetLocation)!!.performClick()
            idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceLocationFragment && it.view != null } }
            val location = activity.supportFragmentManager.fragments.filterIsInstance<PlaceLocationFragment>().single()
            idleUntil { location.viewModel.viewState.searchBoxVisible }
            location.search("main st", geocoded("1 Main St, Springfield", 42.1, -72.5))
            idleUntil { location.binding.tvAddress.text.toString() == "1 Main St, Springfield" }
            activity.pressMenuItem(R.id.action_save)
            location
        }
        idleUntil { server.places.single()["latitude"] == 42.1 }
        idleUntil { !location.isAdded } // the save's pop, once answered, within this test

        assertEquals("North Warehouse", server.places.single()["placeName"])
    }

    @Test
    fun aJobsStartDatePickedWithNothingElseChangedIsSaved() {
        val (activity, edit) = editAtTheBackend(5, "Main Street job", 2)
        /** Picks the day of 2031 in the edit's date [row] and leaves the edit: the places table keeps that day as [stored]. */
        fun pickAndLeave(row: View, month: Int, day: Int, stored: onekey.places.data.PlaceImpl.() -> java.util.Date?): Calendar {
            row.performClick()
            pickInTheDatePicker(2031, month, day)
            activity.leaveEdit { runBlocking { graph.places.loadPlace(5)!!.stored() } != null }
            val kept = Calendar.getInstance().apply { time = runBlocking { graph.places.loadPlace(5)!!.stored()!! } }
            assertEquals(listOf(2031, month, day), listOf(kept[Calendar.YEAR], kept[Calendar.MONTH], kept[Calendar.DAY_OF_MONTH]))
            return kept
        }

        val saved = pickAndLeave(edit.binding.startDate, Calendar.MARCH, 10) { startDate }
        // Without an end date, its detail shows the start date alone.
        val detail = activity.detail()
        idleUntil { detail.text(R.id.dateRange).isNotEmpty() }
        assertEquals(DateUtils.getFormattedDateLocalString(saved.time), detail.text(R.id.dateRange))

        // An end date picked in the edit opened again is saved too: the detail shows the range.
        val again = activity.edit()
        idleUntil { again.binding.placeNameText.text.toString() == "Main Street job" }
        // The edit's start date row shows the saved start date.
        idleUntil { (again.binding.startDate.getChildAt(0) as TextView).text.toString() == DateUtils.getFormattedDateLocalString(saved.time) }
        val end = pickAndLeave(again.binding.endDate, Calendar.APRIL, 20) { endDate }
        assertTrue(server.places.single { (it["placeId"] as Number).toInt() == 5 }["endDate"] != null)
        val range = "${DateUtils.getFormattedDateLocalString(saved.time)} - ${DateUtils.getFormattedDateLocalString(end.time)}"
        idleUntil { activity.detail().text(R.id.dateRange) == range }
        assertEquals(range, activity.detail().text(R.id.dateRange))
    }

    @Test
    fun deletingAPlaceWithItemsWarnsThenTakesItOutOfTheBackendAndThePlacesTable() {
        val (activity, edit) = editAtTheBackend(7, "Warehouse", 3)

        edit.binding.deleteButton.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        val alert = activity.supportFragmentManager.findFragmentByTag("alert_dialog")!!.requireArguments()["alertDialogConfig"] as DialogState
        // The warehouse holds two items.
        assertEquals("The tools and kits in this place will be left without a place.", alert.message)
        alert.buttons.single { it.text == "Confirm" }.onClick()
        idleUntil { runBlocking { graph.places.loadPlace(7) } == null && activity.supportFragmentManager.fragments.none { it is PlaceEditFragment } }

        assertEquals(null, runBlocking { graph.places.loadPlace(7) })
        assertTrue(server.places.isEmpty())
        assertEquals("Main Street job", runBlocking { graph.places.loadPlace(5)!!.name })
    }

    @Test
    fun aDeleteThatTheBackendRefusesLeavesThePlaceInTheTable() {
        givenPlaces()
        val activity = openPlace("Warehouse")
        val edit = activity.edit()
        idleUntil { edit.binding.placeNameText.text.toString() == "Warehouse" }

        edit.binding.deleteButton.performClick()
        idleUntil { "Delete this place?" in runCatching { alertTexts() }.getOrDefault(emptyList()) }
        clickAlert("Confirm")
        // The backend holds no such place: it refuses, the edit shows its answer and stays.
        idleUntil { "No such place." in runCatching { alertTexts() }.getOrDefault(emptyList()) }

        assertTrue(activity.supportFragmentManager.fragments.any { it is PlaceEditFragment })
        assertEquals("Warehouse", runBlocking { graph.places.loadPlace(7)!!.name })
    }
}

/** The place's screens as the last [openPlace] started them (to send them to the background and back). */
lateinit var placeScreens: org.robolectric.android.controller.ActivityController<PlaceActivity>

/** Signed in, main screen, Places, then a tap on the named row: the place's screens. */
fun AppComponent.openPlace(name: String): PlaceActivity {
    val places = openPlaces()
    val main = places.requireActivity()
    val list = places.requireView().findViewById<LinearLayout>(R.id.placeList)!!
    idleUntil { list.childCount == 2 }
    (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == name }.performClick()
    var intent: Intent? = null
    idleUntil { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
    return Robolectric.buildActivity(PlaceActivity::class.java, intent).also { placeScreens = it }.setup().get()
}
