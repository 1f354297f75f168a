package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.signin.idleUntil
import app.signin.inTouchMode
import app.signin.typeStillFocused
import app.signin.toBackgroundAndBack
import app.signin.upArrow
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.servicedate.pickInTheDatePicker
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment
import com.ralvalia.onekey.core.di.modules.AppComponent
import com.ralvalia.onekey.core.util.extension.DateUtils
import java.util.Calendar
import java.util.GregorianCalendar
import onekey.inventory.list.openInventoryList
import onekey.settings.main.dialogNodes
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice

/** Opens the service records of the inventory's item 7 (a drill) from its detail's Service records row. */
fun AppComponent.openServiceRecords(): ItemDetailActivity =
    openDrillDetail(row = "Service records").apply { idleUntilShown<ServiceRecordListFragment>() }

/**
 * The detail of the inventory's item 7 (a drill, with [columns] stored too) from a tap on its row in the inventory list, and
 * the detail's [row] tapped, if any.
 */
fun AppComponent.openDrillDetail(columns: Map<String, Any> = emptyMap(), row: String? = null): ItemDetailActivity {
    val values = mapOf("itemId" to 7, "modelNumber" to "Drill", "itemDescription" to "Cordless drill") + columns
    inventoryDatabase.writableDatabase.execSQL(
        "INSERT INTO InventoryItem (${values.keys.joinToString()}) VALUES (${values.keys.joinToString { "?" }})", values.values.toTypedArray(),
    )
    val list = openInventoryList().binding.lvInventoryItems
    list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
    val main = list.context as android.app.Activity
    idleUntil { shadowOf(main).peekNextStartedActivity() != null }
    val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    idleUntil { detail.supportFragmentManager.fragments.any { it is ItemDetailRewriteFragment } }
    row?.let { label ->
        idleUntil { label in screenNodes(detail).texts() }
        tap(screenNodes(detail), label)
    }
    return detail
}

/** The drill's service records, whose one row (a Repair, stored at the backend stand-in) opens its details, once the editor's permissions are in. */
fun AppComponent.openRecordDetails(): Pair<ItemDetailActivity, ServiceRecordDetailsFragment> {
    val detail = openServiceRecords()
    val rows = detail.idleUntilShown<ServiceRecordListFragment>().binding.serviceRecordView
    idleUntil { rows.childCount == 1 }
    rows.getChildAt(0).performClick()
    val details = detail.idleUntilShown<ServiceRecordDetailsFragment>()
    idleUntil { details.binding.tvServiceType.text.toString() == "Repair" && rolePermissions.canPrintLabels() }
    return detail to details
}

inline fun <reified F : Fragment> ItemDetailActivity.idleUntilShown(): F {
    idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
    return supportFragmentManager.fragments.filterIsInstance<F>().single()
}

/** Taps the screen's menu item [id] in the activity's bar (which the activity shows). */
fun ItemDetailActivity.tapMenuItem(id: Int) {
    assertTrue(supportActionBar!!.isShowing)
    val menu = MenuBuilder(this)
    onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
    onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id)!!)
}

/** An item's service records: the list that its detail opens, adding a record of a service type, and its details. */
@RunWith(RobolectricTestRunner::class)
class ServiceRecordTest {

    private val server = BackendServer().apply {
        serviceTypes += listOf(mapOf("id" to 1, "name" to "Repair"), mapOf("id" to 2, "name" to "Calibration"))
        permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
    }
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    /** The add screen of the drill's records, from the list's Add (a button in the bar), once the sync has brought the user's role (editing items). */
    private fun ItemDetailActivity.openAddScreen(): ServiceRecordAddFragment {
        idleUntil { graph.rolePermissions.canPrintLabels() }
        idleUntil { findViewById<View>(R.id.actionServiceRecordAdd)?.isShown == true }
        tapMenuItem(R.id.actionServiceRecordAdd)
        return idleUntilShown()
    }

    /** The add screen's service type, picked from the type list by its name. */
    private fun ItemDetailActivity.pickType(add: ServiceRecordAddFragment, name: String) {
        add.binding.serviceTypeSelector.performClick()
        val types = idleUntilShown<ServiceTypeListFragment>().binding.recyclerView
        idleUntil { types.childCount == 2 }
        (0 until types.childCount).map { types.getChildAt(it) }.single { texts(it) == listOf(name) }.performClick()
        idleUntilShown<ServiceRecordAddFragment>()
        idleUntil { add.binding.serviceTypeSelector.text.toString() == name }
    }

    /**
     * The list's up arrow, in the activity's bar, leads back to the item's detail, over which the bar shows none and the
     * activity's title, not the list's.
     */
    @Test
    fun theListsUpArrowLeadsBackToTheItemsDetail() {
        val detail = graph.openServiceRecords()
        idleUntil { upArrow(detail) != null && detail.supportActionBar!!.title == "Service records" }
        upArrow(detail)!!.performClick()
        detail.idleUntilShown<ItemDetailRewriteFragment>()
        idleUntil { upArrow(detail) == null }
        assertEquals(detail.getString(R.string.app_name), detail.supportActionBar!!.title)
    }

    @Test
    fun anAddedRecordIsStoredAndShownInTheListAndItsDetails() {
        val detail = graph.openServiceRecords()
        val add = detail.openAddScreen()

        detail.pickType(add, "Calibration")
        add.binding.serviceDateSelector.performClick()
        pickInTheDatePicker(2025, Calendar.MARCH, 31)
        val day = DateUtils.getFormattedDateLocalString(GregorianCalendar(2025, Calendar.MARCH, 31).time)
        // The picked date's state, shown late, writes the cost field again: type once it shows.
        idleUntil { add.binding.serviceDateSelector.text.toString() == day }
        add.binding.etCost.binding.editText.setText("4550")
        with(add.binding.etServicedBy.binding.editText) { setText("Tool shop"); onFocusChangeListener.onFocusChange(this, false) }
        with(add.binding.etNote.binding.editText) {
            setText("Chuck cleaned")
            onFocusChangeListener.onFocusChange(this, false)
        }
        detail.tapMenuItem(R.id.addItemActionSave)

        // The backend has the record as typed first, then the list shows it.
        idleUntil { server.serviceRecords.isNotEmpty() }
        val record = server.serviceRecords.values.single()
        assertEquals(listOf(2, 45.5, "Tool shop", "Chuck cleaned", 7L), listOf(record["typeId"], record["cost"], record["servicedBy"], record["notes"], record["inventoryItemId"]))
        assertEquals(day, DateUtils.getFormattedDateLocalString(java.util.Date.from(java.time.Instant.parse(record["serviceDate"] as String))))
        val list = detail.idleUntilShown<ServiceRecordListFragment>()
        val rows = list.binding.serviceRecordView
        idleUntil { rows.childCount == 1 && texts(rows.getChildAt(0)).containsAll(listOf("Calibration", "$45.50")) }
        assertTrue(texts(rows.getChildAt(0)).containsAll(listOf("Calibration", "$45.50", "Tool shop", day)))

        rows.getChildAt(0).performClick()
        val details = detail.idleUntilShown<ServiceRecordDetailsFragment>()
        // The details bind the record's fields as they load: wait for all three.
        idleUntil { texts(details.requireView()).containsAll(listOf("Calibration", "$45.50", "Chuck cleaned")) }
        assertTrue(texts(details.requireView()).containsAll(listOf("Calibration", "$45.50", "Chuck cleaned", day)))
    }

    /** A cost typed in the add stays as the app goes to the background and back, and is saved. */
    @Test
    fun aCostTypedInTheAddStaysAsTheAppComesBack() {
        val detail = graph.openServiceRecords()
        val add = detail.openAddScreen()
        detail.pickType(add, "Calibration")
        add.binding.etCost.binding.editText.setText("4550")

        detail.toBackgroundAndBack()
        idleUntil { add.isResumed && add.binding.etCost.valueText == "45.50" }
        detail.tapMenuItem(R.id.addItemActionSave)
        idleUntil { server.serviceRecords.isNotEmpty() }
        detail.idleUntilShown<ServiceRecordListFragment>()
        assertEquals(45.5, server.serviceRecords.values.single()["cost"])
    }

    /** The edit keeps the record's attached documents (its request names none; the stand-in dropped them). */
    @Test
    fun anEditedRecordIsSavedFromItsDetails() {
        val manual = mapOf("id" to 1L, "resourceUrl" to "${server.baseUrl}files/serviceRecord/1/manual.png", "resourceTitle" to "manual.png", "serviceRecordId" to 1L)
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to "2024-05-06T12:00:00.000Z", "cost" to 12.0, "typeId" to 1, "servicedBy" to null,
            "notes" to "Chuck cleaned", "inventoryItemId" to 7L, "serviceRecordUploads" to listOf(manual))
        val (detail, details) = graph.openRecordDetails()
        idleUntil { details.binding.tvAttachedDocuments.text.toString() == "Attached documents (1)" }

        details.binding.cvDetails.performClick()
        val edit = detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment>()
        with(edit.binding.etServicedBy.binding.editText) {
            setText("Tool shop")
            onFocusChangeListener.onFocusChange(this, false)
        }
        detail.tapMenuItem(R.id.addItemActionSave)

        idleUntil { server.serviceRecords[1L]?.get("servicedBy") == "Tool shop" }
        detail.idleUntilShown<ServiceRecordDetailsFragment>()
        idleUntil { details.binding.tvServicedBy.text.toString() == "Tool shop" }
        assertEquals(listOf(1, 12.0, "Chuck cleaned"), listOf("typeId", "cost", "notes").map { server.serviceRecords[1L]!![it] })
        assertEquals(java.time.Instant.parse("2024-05-06T12:00:00.000Z"), java.time.Instant.parse(server.serviceRecords[1L]!!["serviceDate"] as String))
        assertEquals("Attached documents (1)", details.binding.tvAttachedDocuments.text.toString())
    }

    /** A cost and a "Serviced by" typed in the edit, the latter still focused, stay as the app goes to the background and back, and are saved. */
    @Test
    fun aCostAndServicedByTypedInTheEditStayAsTheAppComesBack() {
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to "Old shop", "notes" to null, "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()
        details.binding.cvDetails.performClick()
        val edit = detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment>()
        idleUntil { edit.binding.etServicedBy.valueText == "Old shop" }
        edit.binding.etCost.binding.editText.setText("2000")
        with(edit.binding.etServicedBy.binding.editText) { requestFocus(); setText("Tool shop") }

        detail.toBackgroundAndBack()
        // The resume's state, posted from the view model's thread, may come after the last one shown again.
        idleUntil { edit.isResumed && edit.binding.etServicedBy.valueText == "Tool shop" && edit.binding.etCost.valueText == "20.00" }
        detail.tapMenuItem(R.id.addItemActionSave)
        detail.idleUntilShown<ServiceRecordDetailsFragment>()
        assertEquals(listOf("Tool shop", 20.0), listOf(server.serviceRecords[1L]!!["servicedBy"], server.serviceRecords[1L]!!["cost"]))
    }

    /** Save tapped in the bar while "Serviced by" keeps the focus (a tap on the bar leaves it there) saves what was typed. */
    @Test
    fun aServicedByStillFocusedIsSavedBySave() {
        inTouchMode()
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to "Old shop", "notes" to null, "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()
        details.binding.cvDetails.performClick()
        val edit = detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment>()
        idleUntil { edit.binding.etServicedBy.valueText == "Old shop" }
        edit.binding.etServicedBy.binding.editText.typeStillFocused("Tool shop")

        detail.tapMenuItem(R.id.addItemActionSave)
        detail.idleUntilShown<ServiceRecordDetailsFragment>()
        assertEquals("Tool shop", server.serviceRecords[1L]!!["servicedBy"])
    }

    @Test
    fun anEditTheBackendRefusesShowsItsMessageAndStays() {
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to null, "notes" to null, "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()
        details.binding.cvDetails.performClick()
        detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment>()

        server.serviceRecords.clear() // deleted meanwhile
        detail.tapMenuItem(R.id.addItemActionSave)

        idleUntil { "No such service record." in dialogNodes().texts() }
        assertTrue(detail.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.itemdetail.servicerecord.edit.ServiceRecordEditFragment && it.isResumed })
    }

    @Test
    fun aNoteAddedFromTheDetailsIsSavedWithTheRecord() {
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to null, "notes" to null, "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()

        details.binding.btnAddNote.performClick()
        with(detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment>().binding.etNoteText) {
            setText("Brushes replaced")
            onFocusChangeListener.onFocusChange(this, false)
        }
        detail.tapMenuItem(R.id.addItemActionSave)

        idleUntil { server.serviceRecords[1L]?.get("notes") == "Brushes replaced" }
        detail.idleUntilShown<ServiceRecordDetailsFragment>()
        idleUntil { details.binding.tvNote.text.toString() == "Brushes replaced" }
        // The add-note card goes with the state that the view model posts after the note.
        idleUntil { !details.binding.cvAddNote.isShown }
        assertEquals(listOf(1, 12.0), listOf(server.serviceRecords[1L]!!["typeId"], server.serviceRecords[1L]!!["cost"]))

        // The note opened again shows in its editor, and Save with nothing changed keeps it.
        details.binding.cvNote.performClick()
        val editor = detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment>()
        idleUntil { editor.binding.etNoteText.text.toString() == "Brushes replaced" }
        detail.tapMenuItem(R.id.addItemActionSave)
        idleUntil { !editor.isAdded } // closed once the backend answered the save
        assertEquals("Brushes replaced", server.serviceRecords[1L]!!["notes"])
        // Its Delete takes the note off the record: the details offer Add note again.
        details.binding.cvNote.performClick()
        detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment>().binding.btnDelete.performClick()
        idleUntil { server.serviceRecords[1L]?.get("notes") == "" }
        detail.idleUntilShown<ServiceRecordDetailsFragment>()
        idleUntil { details.binding.cvAddNote.isShown }
        assertFalse(details.binding.cvNote.isShown)
    }

    /** A note typed in the record's note editor, its field still focused, stays as the app goes to the background and back, and is saved. */
    @Test
    fun aNoteTypedInTheEditorStaysAsTheAppComesBack() {
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to null, "notes" to "Old note", "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()
        details.binding.cvNote.performClick()
        val editor = detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment>()
        idleUntil { editor.binding.etNoteText.text.toString() == "Old note" }
        with(editor.binding.etNoteText) { requestFocus(); setText("New note") }

        detail.toBackgroundAndBack()
        detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment>()
        assertEquals("New note", editor.binding.etNoteText.text.toString())
        detail.tapMenuItem(R.id.addItemActionSave)
        detail.idleUntilShown<ServiceRecordDetailsFragment>()
        assertEquals("New note", server.serviceRecords[1L]!!["notes"])
    }

    /** Save tapped in the bar while the note editor's field keeps the focus saves the note typed. */
    @Test
    fun aNoteStillFocusedInTheEditorIsSavedBySave() {
        inTouchMode()
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to null, "notes" to "Old note", "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()
        details.binding.cvNote.performClick()
        val editor = detail.idleUntilShown<com.ralvalia.mymilwaukee.itemdetail.servicerecord.editnote.ServiceRecordEditNoteFragment>()
        idleUntil { editor.binding.etNoteText.text.toString() == "Old note" }
        editor.binding.etNoteText.typeStillFocused("New note")

        detail.tapMenuItem(R.id.addItemActionSave)
        detail.idleUntilShown<ServiceRecordDetailsFragment>()
        assertEquals("New note", server.serviceRecords[1L]!!["notes"])
    }

    /** Save tapped in the bar while the add screen's note keeps the focus saves the record with it. */
    @Test
    fun aNoteStillFocusedInTheAddIsSavedBySave() {
        inTouchMode()
        val detail = graph.openServiceRecords()
        val add = detail.openAddScreen()
        detail.pickType(add, "Calibration")
        add.binding.etNote.binding.editText.typeStillFocused("Chuck cleaned")

        detail.tapMenuItem(R.id.addItemActionSave)
        idleUntil { server.serviceRecords.isNotEmpty() }
        detail.idleUntilShown<ServiceRecordListFragment>()
        assertEquals("Chuck cleaned", server.serviceRecords.values.single()["notes"])
    }

    @Test
    fun aDeletedRecordIsAskedForThenRemovedFromTheList() {
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to null, "notes" to null, "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()

        details.binding.btnDelete.performClick()
        idleUntil { "Delete" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete")

        val rows = detail.idleUntilShown<ServiceRecordListFragment>().binding.serviceRecordView
        idleUntil { server.serviceRecords.isEmpty() && rows.adapter!!.itemCount == 0 }
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun aDeleteTheBackendRefusesShowsItsMessageAndStays() {
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to null, "notes" to null, "inventoryItemId" to 7L)
        val (detail, details) = graph.openRecordDetails()

        server.serviceRecords.clear() // deleted meanwhile
        details.binding.btnDelete.performClick()
        idleUntil { "Delete" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete")

        idleUntil { "No such service record." in dialogNodes().texts() }
        assertTrue(details.isResumed)
        assertEquals("Repair", details.binding.tvServiceType.text.toString())
    }

    @Test
    fun anItemWithoutRecordsSaysSoInTheListsPlace() {
        val list = graph.openServiceRecords().idleUntilShown<ServiceRecordListFragment>()
        val empty = list.binding.emptyStateView
        // The screen shows the state that the view model posts, the button once the resume has read the account: wait for the view.
        idleUntil { (0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<android.widget.Button>().single().isShown }

        assertEquals(
            listOf("No service records", "The tool's service and repairs show here once they are recorded.", "Add service record"),
            texts(list.binding.emptyStateView),
        )
        // The list, over the empty view, would take the taps of its button.
        assertFalse(list.binding.serviceRecordView.isShown)
    }

    /** A role that may not edit items is refused the empty list's Add: a dialog says so, and no add screen opens. */
    @Test
    fun aRoleThatMayNotEditItemsIsRefusedTheAdd() {
        server.permissions["ann@example.com"] = mapOf("roleName" to "Viewer", "permissions" to listOf("VIEW_ALL"))
        val activity = graph.openServiceRecords()
        val empty = activity.idleUntilShown<ServiceRecordListFragment>().binding.emptyStateView
        val add = (0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<android.widget.Button>().single()
        idleUntil { add.isShown && graph.rolePermissions.roleName == "Viewer" }
        add.performClick()

        idleUntil { dialogNodes().isNotEmpty() }
        assertTrue(activity.supportFragmentManager.fragments.none { it is ServiceRecordAddFragment })
    }

    @Test
    fun theListFollowsTheItemsToolNearby() {
        // The sync brings the drill's product and, through its tool instance, its serial number id: its mpbid.
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "Drill", "productId" to 0x10, "itemInstanceId" to 70)
        server.itemInstances += mapOf("id" to 70, "productId" to 0x10, "serialNumberId" to 1)
        val list = graph.openServiceRecords().idleUntilShown<ServiceRecordListFragment>().viewModel
        idleUntil { list.inventoryItem?.serialNumberId == 1 }

        assertNull(list.nearbyDevice)
        val drill = ScannedDevice(Mpbid(ProductId(0x10), 1), "Site drill")
        graph.bluetoothScan.report(ScannedDevice(Mpbid(ProductId(0x10), 2), "Other drill"), drill)
        idleUntil { list.nearbyDevice != null }
        assertSame(drill, list.nearbyDevice)
    }

    @Test
    fun aRecordWithoutAServiceTypeIsRefused() {
        val detail = graph.openServiceRecords()
        detail.openAddScreen()

        detail.tapMenuItem(R.id.addItemActionSave)

        idleUntil { "Select a service type." in dialogNodes().texts() }
        assertTrue(server.serviceRecords.isEmpty())
        assertTrue(detail.supportFragmentManager.fragments.any { it is ServiceRecordAddFragment })
    }

    @Test
    fun aRecordWhoseNoteIsLongerThan350CharactersIsRefusedAndOneOf350Saved() {
        val detail = graph.openServiceRecords()
        val add = detail.openAddScreen()
        detail.pickType(add, "Repair")
        with(add.binding.etNote.binding.editText) {
            setText("x".repeat(351))
            onFocusChangeListener.onFocusChange(this, false)
        }

        detail.tapMenuItem(R.id.addItemActionSave)

        idleUntil { "The note can be at most 350 characters long." in dialogNodes().texts() }
        assertTrue(server.serviceRecords.isEmpty())
        assertTrue(detail.supportFragmentManager.fragments.any { it is ServiceRecordAddFragment })

        // 350 characters are allowed.
        with(add.binding.etNote.binding.editText) {
            setText("x".repeat(350))
            onFocusChangeListener.onFocusChange(this, false)
        }
        detail.tapMenuItem(R.id.addItemActionSave)
        idleUntil { server.serviceRecords.size == 1 }
        // The save goes back to the list once answered: left running, that answer came into the next test's start (ci350).
        detail.idleUntilShown<ServiceRecordListFragment>()
    }
}
