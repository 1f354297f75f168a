package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.signin.idleUntil
import app.signin.upArrow
import app.signin.views
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openRecordDetails
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openServiceRecords
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.servicetype.ServiceTypeListFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.tapMenuItem
import com.ralvalia.mymilwaukee.people.management.online
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail.ServiceRecordUploadDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadsFragment
import com.squareup.picasso.PicassoProvider
import onekey.data.permission.PermissionType
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import stubs.backend.graph
import java.io.File

/** A service record's uploads: the files picked while adding the record, uploaded with it and listed from its details. */
@RunWith(RobolectricTestRunner::class)
class ServiceRecordUploadsTest {

    private val server = BackendServer().apply {
        serviceTypes += mapOf("id" to 1, "name" to "Repair")
        permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("EDIT_ITEMS"))
    }
    private val graph = server.graph()

    init {
        // The device starts the providers that the manifest names (Picasso's hands it the app's context); Robolectric doesn't.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.ralvalia.mymilwaukee.com.squareup.picasso")
    }

    @After
    fun stop() = server.close()

    private fun texts(view: View): List<String> =
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })

    private fun file(name: String) = File.createTempFile("upload", null).parentFile!!.resolve(name).apply { writeBytes(ByteArray(2048)) }

    /** The add screen of the drill's records, with the Repair type chosen, and its pending uploads opened from Attached documents. */
    private fun ItemDetailActivity.openPendingUploads(): ServiceRecordAddFragment {
        idleUntil { graph.rolePermissions.canPrintLabels() }
        tapMenuItem(R.id.actionServiceRecordAdd)
        val add = idleUntilShown<ServiceRecordAddFragment>()
        add.binding.serviceTypeSelector.performClick()
        val types = idleUntilShown<ServiceTypeListFragment>().binding.recyclerView
        idleUntil { types.childCount == 1 }
        types.getChildAt(0).performClick()
        idleUntil { add.binding.serviceTypeSelector.text.toString() == "Repair" }
        add.binding.cvAttachedDocuments.performClick()
        idleUntilShown<PendingServiceRecordUploadsFragment>()
        return add
    }

    /** Picks [file] in the device's picker that the empty pending uploads' add button opens. */
    private fun ItemDetailActivity.pick(file: File) {
        val empty = idleUntilShown<PendingServiceRecordUploadsFragment>().binding.emptyStateView
        idleUntil { empty.visibility == View.VISIBLE }
        (0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        answerThePicker(file)
    }

    /** Answers the device's picker, once an add has opened it, with [file]. */
    private fun ItemDetailActivity.answerThePicker(file: File) {
        var request: ShadowActivity.IntentForResult? = null
        idleUntil { request = shadowOf(this).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_GET_CONTENT }; request != null }
        shadowOf(this).receiveResult(request!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The add screen with receipt.png picked and listed in its pending uploads, and [option] of the receipt's Change (0 a new title, 1 delete). */
    private fun changePickedReceipt(option: Int): Pair<ItemDetailActivity, ServiceRecordAddFragment> {
        val detail = graph.openServiceRecords()
        val add = detail.openPendingUploads()
        detail.pick(file("receipt.png"))
        val rows = detail.idleUntilShown<PendingServiceRecordUploadsFragment>().binding.recyclerView
        idleUntil { rows.childCount == 1 }
        assertTrue("receipt.png" in texts(rows.getChildAt(0)))
        rows.getChildAt(0).performClick()
        val change = detail.idleUntilShown<ServiceRecordUploadDetailsFragment>().binding.btnChange
        // The detail shows the upload once its resume has taken it: its title in the bar.
        idleUntil { detail.supportActionBar?.title == "receipt.png" }
        change.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, option, option.toLong())
        return detail to add
    }

    @Test
    fun aPhotoPickedWhileAddingIsUploadedWithTheRecordAndListedInItsUploads() {
        // Renamed in its detail before the record is saved (the title keeps the file's extension), it is listed and sent under its new title.
        val (detail, add) = changePickedReceipt(0)
        enterTitle("May receipt")
        idleUntil { detail.supportActionBar?.title == "May receipt.png" }
        // The bar's up arrow leaves the detail, which keeps the upload.
        upArrow(detail)!!.performClick()
        idleUntil { detail.idleUntilShown<PendingServiceRecordUploadsFragment>().binding.recyclerView.getChildAt(0)?.let { "May receipt.png" in texts(it) } == true }
        detail.onBackPressedDispatcher.onBackPressed()
        idleUntil { add.binding.tvAttachedDocuments.text.toString() == "Attached documents (1)" }
        assertEquals("Attached documents (1)", add.binding.tvAttachedDocuments.text.toString())
        detail.tapMenuItem(R.id.addItemActionSave)

        val rows = detail.idleUntilShown<ServiceRecordListFragment>().binding.serviceRecordView
        idleUntil { rows.childCount == 1 }
        fun uploads() = server.serviceRecords.values.single()["serviceRecordUploads"] as List<*>
        idleUntil { uploads().isNotEmpty() }
        assertEquals(listOf("May receipt.png"), uploads().map { (it as Map<*, *>)["resourceTitle"] })
        rows.getChildAt(0).performClick()
        val details = detail.idleUntilShown<ServiceRecordDetailsFragment>()
        idleUntil { details.binding.tvAttachedDocuments.text.toString() == "Attached documents (1)" }
        details.binding.cvAttachedDocuments.performClick()
        val listed = detail.idleUntilShown<ServiceRecordUploadsFragment>().binding.recyclerView
        idleUntil { listed.childCount == 1 }
        assertTrue("May receipt.png" in texts(listed.getChildAt(0)))
    }

    /** A photo picked while adding and deleted in its detail before the record is saved is no longer attached. */
    @Test
    fun aPhotoDeletedInItsDetailWhileAddingIsNotAttached() {
        val (detail, add) = changePickedReceipt(1)
        idleUntil { "Delete" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete")

        idleUntil { detail.idleUntilShown<PendingServiceRecordUploadsFragment>().adapter.itemCount == 0 }
        detail.onBackPressedDispatcher.onBackPressed()
        idleUntil { add.binding.tvAttachedDocuments.text.toString() == "Attached documents (0)" }
        assertEquals("Attached documents (0)", add.binding.tvAttachedDocuments.text.toString())
    }

    @Test
    fun aFileThatIsNoImageIsNotAttached() {
        val detail = graph.openServiceRecords()
        val add = detail.openPendingUploads()
        detail.pick(file("notes.txt"))

        idleUntil { "The file could not be uploaded" in dialogNodes().texts() }
        assertTrue("The file could not be uploaded" in dialogNodes().texts())
        val pending = detail.idleUntilShown<PendingServiceRecordUploadsFragment>()
        assertEquals(0, pending.adapter.itemCount)
        detail.onBackPressedDispatcher.onBackPressed()
        detail.idleUntilShown<ServiceRecordAddFragment>()
        assertEquals("Attached documents (0)", add.binding.tvAttachedDocuments.text.toString())
    }

    /** The drill's record 1, with [uploads] stored (in the API's fields), and its uploads' list from its details' attached documents. */
    private fun openRecordUploads(vararg uploads: Map<String, Any?>): Pair<ItemDetailActivity, ServiceRecordUploadsFragment> {
        server.serviceRecords[1L] = mapOf("id" to 1L, "serviceDate" to null, "cost" to 12.0, "typeId" to 1, "servicedBy" to null, "notes" to null,
            "inventoryItemId" to 7L, "serviceRecordUploads" to uploads.toList())
        val (detail, details) = graph.openRecordDetails()
        details.binding.cvAttachedDocuments.performClick()
        return detail to detail.idleUntilShown()
    }

    private val manual = mapOf("id" to 1L, "resourceUrl" to "${server.baseUrl}files/serviceRecord/1/manual.png", "resourceTitle" to "manual.png",
        "resourceDocType" to 0, "serviceRecordId" to 1L, "createdOn" to "2024-03-01T10:00:00.000Z", "modifiedOn" to "2024-03-01T10:00:00.000Z")

    @Suppress("UNCHECKED_CAST")
    private fun storedTitles() = (server.serviceRecords.getValue(1L)["serviceRecordUploads"] as List<Map<String, Any?>>).map { it["resourceTitle"] }

    /** The uploads' list's row titles once they are [titles]. */
    private fun ServiceRecordUploadsFragment.rowsUntil(titles: List<String>): List<String> {
        val rows = binding.recyclerView
        fun shown() = (0 until rows.childCount).flatMap { texts(rows.getChildAt(it)) }
        idleUntil { shown() == titles }
        return shown()
    }

    /** Opens the detail of the list's first upload, once its rows are [rows], and picks [option] of its Change (0 a new title, 1 delete). */
    private fun ItemDetailActivity.change(list: ServiceRecordUploadsFragment, option: Int, rows: List<String> = listOf("manual.png")) {
        list.rowsUntil(rows)
        list.binding.recyclerView.getChildAt(0).performClick()
        val change = idleUntilShown<ServiceRecordUploadDetailsFragment>().binding.btnChange
        idleUntil { supportActionBar?.title == rows[0] } // the upload, once the detail's resume has taken it
        change.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, option, option.toLong())
    }

    /** Types [title] in the new title's dialog and saves it. */
    private fun enterTitle(title: String) {
        idleUntil { (ShadowDialog.getLatestDialog() as? android.app.AlertDialog)?.let { dialog -> dialog.isShowing && views(dialog.window!!.decorView).any { it is EditText } } == true }
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        views(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText(title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The empty list's add button (the bar's add shows only while the device reports a connection, which Robolectric's doesn't). */
    private fun ServiceRecordUploadsFragment.emptyAdd(): Button =
        binding.emptyStateView.let { empty -> (0 until empty.childCount).map { empty.getChildAt(it) }.filterIsInstance<Button>().single() }

    @Test
    fun aFilePickedInTheListIsUploadedToTheRecord() {
        val (detail, list) = openRecordUploads()
        val add = list.emptyAdd()
        idleUntil { add.isShown } // once the list's resume has shown it empty
        // The list, over the empty view, would take the taps of its add.
        assertFalse(list.binding.recyclerView.isShown)
        add.performClick()
        detail.answerThePicker(file("Invoice \"May\" café.png"))

        assertEquals(listOf("Invoice \"May\" café.png"), list.rowsUntil(listOf("Invoice \"May\" café.png")))
        assertEquals(listOf("Invoice \"May\" café.png"), storedTitles())
        idleUntil { detail.supportActionBar?.title == "Attached documents (1)" }
        assertEquals("Attached documents (1)", detail.supportActionBar!!.title)
    }

    /** Online, a record with 49 uploads offers the bar's Add, and the 50th upload, picked there, takes it away. */
    @Test
    fun theFiftiethUploadTakesTheBarsAddAway() {
        online()
        val (detail, _) = openRecordUploads(*(1L..49L).map { manual + ("id" to it) }.toTypedArray())
        idleUntil { detail.findViewById<View>(R.id.addAction)?.isShown == true }
        detail.findViewById<View>(R.id.addAction)!!.performClick()
        detail.answerThePicker(file("receipt.png"))

        idleUntil { storedTitles().size == 50 && detail.findViewById<View>(R.id.addAction)?.isShown != true }
    }

    /** A role that may not edit items is refused the empty list's add: a dialog says so, and no picker opens. */
    @Test
    fun aRoleThatMayNotEditItemsIsRefusedTheAdd() {
        val (detail, list) = openRecordUploads()
        server.permissions["ann@example.com"] = mapOf("roleName" to "Viewer", "permissions" to listOf("VIEW_ALL"))
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.VIEW_ALL))
        val add = list.emptyAdd()
        idleUntil { add.isShown }
        add.performClick()

        idleUntil { dialogNodes().isNotEmpty() }
        assertTrue(generateSequence { shadowOf(detail).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_GET_CONTENT })
    }

    @Test
    fun anUploadIsRenamedFromItsDetail() {
        val (detail, list) = openRecordUploads(manual)
        detail.change(list, 0)
        enterTitle("Manual.png")

        assertEquals(listOf("Manual.png"), detail.idleUntilShown<ServiceRecordUploadsFragment>().rowsUntil(listOf("Manual.png")))
        assertEquals(listOf("Manual.png"), storedTitles())
    }

    @Test
    fun aBlankOrTooLongTitleIsRefused() {
        val (detail, list) = openRecordUploads(manual)
        detail.change(list, 0)
        enterTitle("  ")

        idleUntil { "The title can't be empty" in dialogNodes().texts() }
        assertTrue("The title can't be empty" in dialogNodes().texts())
        tap(dialogNodes(), "OK")
        // So is one of 41 characters.
        detail.idleUntilShown<ServiceRecordUploadDetailsFragment>().binding.btnChange.performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView?.isShown == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        enterTitle("x".repeat(41))
        idleUntil { "The title can have at most 40 characters" in dialogNodes().texts() }
        assertEquals(listOf("manual.png"), storedTitles())
        assertTrue(detail.supportFragmentManager.fragments.any { it is ServiceRecordUploadDetailsFragment && it.isResumed })
    }

    @Test
    fun aDeletedUploadIsAskedForThenRemoved() {
        // Stored oldest first, the uploads are listed newest first.
        val older = manual + mapOf("id" to 2L, "resourceUrl" to "${server.baseUrl}files/serviceRecord/1/old.png", "resourceTitle" to "old.png",
            "createdOn" to "2024-01-01T10:00:00.000Z", "modifiedOn" to "2024-01-01T10:00:00.000Z")
        val (detail, list) = openRecordUploads(older, manual)
        detail.change(list, 1, listOf("manual.png", "old.png"))
        idleUntil { "Delete" in dialogNodes().texts() }
        tap(dialogNodes(), "Delete")

        // The list keeps the other upload (a row view stays until a layout pass, which nothing runs here).
        val rows = detail.idleUntilShown<ServiceRecordUploadsFragment>().binding.recyclerView
        idleUntil { rows.adapter!!.itemCount == 1 && storedTitles() == listOf("old.png") }
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(listOf("old.png"), storedTitles())
    }
}
