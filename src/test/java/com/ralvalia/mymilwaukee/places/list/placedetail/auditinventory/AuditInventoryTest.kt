/*
 * Runs a place's inventory audit end to end under Robolectric against a stub backend. openAudit
 * seeds the warehouse with three barcoded items and walks from the place detail through the audit
 * dialog, coaching and audit screens to the barcode scan. scanTwoAndFinish builds on that: it
 * feeds one code through the stub camera, types another, and finishes. Each step relies on shown,
 * which waits for a fragment of the asked type to resume before the next click. The tests then
 * check the summary's counts, its e-mailed report, its Detected list and the manual entry's error
 * for an unknown barcode.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory

import alertdialog.DialogState
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditBarcodeFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode.AuditManualBarcodeDialogFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.AuditSummaryFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items.AuditSummaryItemsFragment
import androidx.recyclerview.widget.RecyclerView
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import kotlinx.coroutines.runBlocking
import onekey.data.permission.PermissionType
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import org.junit.After
import org.junit.Before
import onekey.places.transfer.cart.forgetFileProviderRoots
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.camera.codePicture
import com.google.zxing.BarcodeFormat

/** A place's inventory audit, from the place's Audit Inventory through its coaching, scan and summary. */
@RunWith(RobolectricTestRunner::class)
class AuditInventoryTest {

    /**
     * Each test gets a fresh stub server and a graph built from it, so inserted places, items and
     * camera pictures never leak between tests.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @Before
    fun start() = forgetFileProviderRoots()

    @After
    fun stop() = server.close()

    /**
     * Waits until some fragment of type F is resumed, then returns the single F attached to the
     * manager. single throws if two are attached, so a screen opened twice fails the test here.
     * The function is reified so that the is and filterIsInstance checks see F at runtime.
     */
    private inline fun <reified F : Fragment> PlaceActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * The warehouse holds a drill (barcode 111), a saw (222) and a ladder (333); signed in with the role that audits:
     * Places, the warehouse, Audit Inventory, its dialog's Scan (nothing there reports itself), the coaching's Scan Now.
     */
    private fun openAudit(): PlaceActivity {
        // The role's permissions are set before any screen opens, so the place detail sees them
        // from its first state.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.VIEW_NEARBY))
        runBlocking { graph.places.insertPlaceEntity(place(7, "Warehouse")); graph.places.insertPlaceEntity(place(5, "Garage")) }
        // Items go straight into the local table with raw SQL, each at place 7. Their ids 1 to 3
        // are the numbers that the e-mailed report lists later.
        listOf(Triple(1, "Drill", "111"), Triple(2, "Saw", "222"), Triple(3, "Ladder", "333")).forEach { (id, name, barcode) ->
            graph.inventoryDatabase.writableDatabase.execSQL(
                "INSERT INTO InventoryItem (itemId, itemDescription, placeId, barcodeId) VALUES (?, ?, 7, ?)", arrayOf(id, name, barcode),
            )
        }
        val activity = graph.openPlace("Warehouse")
        val detail = activity.shown<PlaceDetailFragment>()
        // Audit Inventory is clicked only after the detail's view model holds the active place.
        idleUntil { detail.viewModel.activePlace != null }
        detail.requireView().findViewById<Button>(R.id.auditInventory)!!.performClick()
        // The prompt is a dialog fragment tagged alert_dialog, and its DialogState sits in its
        // arguments. The test removes the dialog and then calls Scan's onClick directly; single
        // throws unless exactly one button reads Scan.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("alert_dialog")!!
        val alert = dialog.requireArguments()["alertDialogConfig"] as DialogState
        activity.supportFragmentManager.beginTransaction().remove(dialog).commitNow()
        alert.buttons.single { it.text == "Scan" }.onClick()
        // Each shown call waits for the next screen to resume before its button is clicked.
        activity.shown<AuditInventoryCoachingFragment>().requireView().findViewById<Button>(R.id.btnScanNow)!!.performClick()
        activity.shown<AuditInventoryFragment>().requireView().findViewById<Button>(R.id.btnScan)!!.performClick()
        activity.shown<AuditBarcodeFragment>()
        return activity
    }

    /** The scan's Enter Barcode Manually, [barcode] typed and Add: the manual entry, which stays open when nothing has it. */
    private fun PlaceActivity.type(barcode: String): AuditManualBarcodeDialogFragment {
        // The dialog is returned without waiting on its outcome, so each caller waits for what it
        // expects: a count in the scan's state or the error text.
        shown<AuditBarcodeFragment>().requireView().findViewById<TextView>(R.id.tvManualEntry)!!.performClick()
        val entry = shown<AuditManualBarcodeDialogFragment>()
        entry.requireView().findViewById<EditText>(R.id.etBarcode)!!.setText(barcode)
        entry.requireView().findViewById<Button>(R.id.btnAdd)!!.performClick()
        return entry
    }

    /** The drill's barcode, which the camera sees, and the saw's, typed in; back on the audit, Finish: its summary. */
    private fun scanTwoAndFinish(): Pair<PlaceActivity, AuditSummaryFragment> {
        val activity = openAudit()
        // The stub camera shows a CODE_128 picture of 111, the drill's code. The test waits for
        // "Drill" on the scanner before typing 222, so the camera read has matched an item first.
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "111"))
        val scan = activity.shown<AuditBarcodeFragment>()
        idleUntil { scan.requireView().findViewById<TextView>(R.id.tvItemDescription)!!.text == "Drill" }
        activity.type("222")
        // menuCount reaching 2 means both the scanned and the typed item are counted.
        idleUntil { scan.viewModel.viewState.menuCount == 2 }

        // Back leaves the scanner for the audit screen. The last shown is typed as
        // AuditSummaryFragment through the Pair's declared type.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<AuditInventoryFragment>().requireView().findViewById<Button>(R.id.btnFinish)!!.performClick()
        return activity to activity.shown()
    }

    @Test
    fun anAuditsSummaryCountsTheItemsScannedAndTyped() {
        // With 111 and 222 found out of three warehouse items, the summary expects Detected 2, Not
        // Detected 1 (the ladder) and Not Assigned Here 0. count reads any TextView, including the
        // place name.
        val summary = scanTwoAndFinish().second.requireView()
        fun count(id: Int) = summary.findViewById<TextView>(id)!!.text.toString()
        // Only Detected is awaited; the other texts are asserted right after it fills.
        idleUntil { count(R.id.tvDetected) == "Detected (2)" }
        assertEquals("Not Detected (1)", count(R.id.tvNotDetected))
        assertEquals("Not Assigned Here (0)", count(R.id.tvNotAssignedHere))
        assertEquals("Warehouse", count(R.id.tvPlaceName))
    }

    /** Send Summary, once writing is granted: the backend's report of the audit goes by e-mail. */
    @Test
    fun theSummarysReportGoesByEmail() {
        val (activity, summary) = scanTwoAndFinish()
        // The permission result is delivered only once placeAudit is loaded, so the send has an
        // audit to report.
        idleUntil { summary.viewModel.placeAudit != null }
        // An e-mail app on the phone.
        val mail = android.content.ComponentName("mail.app", "mail.app.Send")
        // Robolectric's package manager resolves ACTION_SEND for message/rfc822 only after an
        // activity is registered with this filter.
        shadowOf(activity.packageManager).addActivityIfNotPresent(mail)
        shadowOf(activity.packageManager).addIntentFilterForActivity(mail, android.content.IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("message/rfc822")
        })
        // The grant goes straight to the fragment's result callback under the SEND_INVENTORY_SHARE
        // request code, and no prompt is shown.
        val code = permissions.PermissionAction.RequestType.SEND_INVENTORY_SHARE.requestCode
        summary.onRequestPermissionsResult(code, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        var chooser: Intent? = null
        // nextStartedActivity removes the intent that it returns, so the first non-null one is
        // captured into chooser. Its EXTRA_INTENT holds the e-mail.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }

        val email = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Inventory Audit: Warehouse", email.getStringExtra(Intent.EXTRA_SUBJECT))
        // The report is the only file in the app's Downloads directory. After its first two lines
        // come the groups: 1 and 2 detected, 3 undetected, none unassigned.
        val report = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single().path).readText()
        assertEquals(listOf("detected: [1, 2]", "undetected: [3]", "unassigned: []"), report.lines().drop(2))
    }

    /** The summary's Detected: its list, under that title, of the two items found. */
    @Test
    fun theSummarysDetectedListsTheItemsFound() {
        val (activity, summary) = scanTwoAndFinish()
        idleUntil { summary.viewModel.placeAudit != null }
        summary.requireView().findViewById<android.view.View>(R.id.btnDetected)!!.performClick()
        val rows = activity.shown<AuditSummaryItemsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

        // The row count and the action bar title are awaited together because each settles on its
        // own.
        idleUntil { rows.adapter?.itemCount == 2 && activity.supportActionBar!!.title == "Detected" }
        assertEquals("Detected", activity.supportActionBar!!.title)
    }

    @Test
    fun aBarcodeThatNoItemHasIsNotFound() {
        val activity = openAudit()
        // 999 belongs to no item. The entry dialog stays resumed and shows the error, and the
        // scan's count stays 0.
        val entry = activity.type("999")
        val error = entry.requireView().findViewById<TextView>(R.id.tvBarcodeError)!!
        idleUntil { error.isShown }

        assertEquals("No item with the barcode 999 was found.", error.text.toString())
        assertTrue(entry.isResumed)
        assertEquals(0, activity.shown<AuditBarcodeFragment>().viewModel.viewState.menuCount)
    }
}
