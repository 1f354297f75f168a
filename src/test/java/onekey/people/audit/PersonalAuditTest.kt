/*
 * Each test makes a person with tools at a place and walks from the people list through that
 * person's detail and Audit my tools. It then picks the place, marks tools found in the scan
 * screen, and opens the summary. openAudit stores the person in the backend and the place and four
 * items in the local stores. It returns the detail activity and the scan screen once the count
 * reads 0 of 3. shown() waits until a fragment type is resumed, because each step replaces the
 * screen inside the same activity. rows() lays out a RecyclerView so that its row views exist to
 * click and read.
 */
package onekey.people.audit

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.inventory.dao.InventoryItemDetails
import app.signin.idleUntil
import audit.PersonalAuditItemSummaryFragment
import audit.PersonalAuditSummaryFragment
import auditscanner.SeldeRaBarcodeScannerFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import com.google.zxing.BarcodeFormat
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.management.names
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import com.ralvalia.mymilwaukee.people.management.startedFromList
import java.io.File
import kotlinx.coroutines.runBlocking
import onekey.people.places.list.ValleViaListFragment
import onekey.places.data.place
import onekey.places.transfer.cart.forgetFileProviderRoots
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.camera.codePicture

/** A person's audit of their tools at a place, from their detail's Audit my tools through its scan to its summary. */
@RunWith(RobolectricTestRunner::class)
class PersonalAuditTest {

    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Runs before each test, because the report test writes a file that is shared through a file
     * provider.
     */
    @Before
    fun start() = forgetFileProviderRoots()

    @After
    fun stop() = server.close()

    /**
     * Waits until a fragment of type F is attached and resumed, then returns the only one.
     * single() throws if two fragments of that type are attached at once.
     */
    private inline fun <reified F : Fragment> PeopleDetailActivity.shown(): F {
        idleUntil { supportFragmentManager.fragments.any { it is F && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * A RecyclerView makes its row views only during layout, so it is measured and laid out at
     * 1000 by 4000 pixels first. Only rows that fit in that height are returned.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Throws if the row or screen has no TextView with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Ann, the signed-in admin, holds a drill (barcode 111), a saw and a ladder at the warehouse, one of her places, and
     * a grinder elsewhere; her detail's Audit my tools (its education seen before), the warehouse picked from her places.
     */
    private fun openAudit(): Pair<PeopleDetailActivity, PersonalAuditScanFragment> {
        // Makes person 5 active with an account user, so the detail screen has an audit to offer.
        server.people[5] = mapOf("personId" to 5.0, "personName" to "Ann Admin", "firstName" to "Ann", "lastName" to "Admin",
            "email" to "admin@example.com", "isActive" to true, "hasAccountUserId" to true, "inviteStatus" to 3.0)
        // Marks the scanner education as already seen, so Audit my tools goes straight on to
        // picking a place.
        graph.educationSettings.setSeldeRaDontShowAgain(true)
        val main = graph.openPeopleList()
        runBlocking {
            // Place 7 lists person 5, so it is the one place offered to her.
            graph.places.insertPlaceEntity(place(7, "Warehouse", personIds = listOf(5L)))
            // Three items are at place 7 and one is at place 8, so the audit counts three. Only
            // the drill has a barcode.
            graph.inventoryDatabase.upsertItems(arrayListOf(
                InventoryItemDetails(1, "M18-1", "Drill", "SN-1", personId = 5, placeId = 7, barcode = "111"),
                InventoryItemDetails(2, "M18-2", "Saw", "SN-2", personId = 5, placeId = 7),
                InventoryItemDetails(3, "M18-3", "Ladder", "SN-3", personId = 5, placeId = 7),
                InventoryItemDetails(4, "M18-4", "Grinder", "SN-4", personId = 5, placeId = 8),
            ))
        }
        val list = main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment
        // The list loads asynchronously, so clicking before names show would hit no row.
        idleUntil { list.names().isNotEmpty() }
        list.binding.rvPeople.getChildAt(0).performClick()
        // The detail is started from the list as a new activity, which is built from the recorded
        // intent.
        val activity = main.startedFromList(PeopleDetailActivity::class.java)
        val detail = activity.shown<PeopleDetailFragment>()
        idleUntil { detail.binding.btnAuditMyTools.visibility == View.VISIBLE }
        detail.binding.btnAuditMyTools.performClick()
        // The warehouse picked from her places.
        val places = activity.shown<ValleViaListFragment>().binding.rvPlaces
        // Waits for the single place linked to person 5.
        idleUntil { places.adapter!!.itemCount == 1 }
        places.rows()[0].performClick()
        val audit = activity.shown<PersonalAuditScanFragment>()
        // The grinder is at place 8, so it is left out of the total of 3.
        idleUntil { audit.binding.tvFoundCount.text.toString() == "0 of 3 found" }
        return activity to audit
    }

    /** The drill that the scanner's camera sees and the saw tapped are found, the ladder not; the summary counts them and lists those found, each opening its detail. */
    @Test
    fun theItemsScannedAndTappedAreFoundInTheSummaryWhoseListOpensTheirDetail() {
        val (activity, audit) = openAudit()
        audit.binding.btnScan.performClick()
        val scanner = activity.shown<SeldeRaBarcodeScannerFragment>()
        // The camera shows a CODE_128 picture of 111, the drill's barcode.
        graph.camera.show(codePicture(BarcodeFormat.CODE_128, "111"))
        // The scanner shows the matched item's description once the code is decoded.
        idleUntil { scanner.requireView().text(R.id.tvItemDescription) == "Drill" }
        // Going back leaves the scanner and returns to the scan screen, where the count rises.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.shown<PersonalAuditScanFragment>()
        idleUntil { audit.binding.tvFoundCount.text.toString() == "1 of 3 found" }
        // Tapping row 1, the saw, marks it found by hand.
        audit.binding.rvItems.rows()[1].performClick()
        idleUntil { audit.binding.tvFoundCount.text.toString() == "2 of 3 found" }
        // Rows are the drill, the saw, and the ladder, in that order.
        assertEquals(listOf("Found", "Found", "Not found"), audit.binding.rvItems.rows().map { it.text(R.id.tvStatus) })

        audit.binding.btnSummary.performClick()
        val summary = activity.shown<PersonalAuditSummaryFragment>().binding
        idleUntil { summary.tvPlaceName.text.toString() == "Warehouse" }
        assertEquals("Ann Admin", summary.tvPersonName.text.toString())
        // The summary labels found items Detected and the rest Not Detected, with their counts.
        assertEquals("Detected (2)", summary.tvFound.text.toString())
        assertEquals("Not Detected (1)", summary.tvNotFound.text.toString())

        // Tapping the Detected count opens the list of found items.
        summary.tvFound.performClick()
        val found = activity.shown<PersonalAuditItemSummaryFragment>().binding.recyclerView
        idleUntil { found.adapter?.itemCount == 2 }
        assertEquals(listOf("Drill", "Saw"), found.rows().map { it.text(R.id.tvItemDescription) })
        found.rows()[1].performClick()
        // Tapping the second found row opens the item detail. Its params carry item id 2, the saw.
        assertEquals(2, activity.shown<ItemDetailRewriteFragment>().requireArguments().getParcelable("ItemDetailRewriteParams", ItemDetailRewriteParams::class.java)!!.itemId)
    }

    /** View Report: the backend's report of the audit opens in the phone's PDF viewer. */
    @Test
    fun theSummarysReportOpensInAPdfViewer() {
        val (activity, audit) = openAudit()
        // Registers an activity with a filter for viewing application/pdf. Without it, no app
        // would resolve the report's view intent.
        val viewer = ComponentName("pdf.app", "pdf.app.View")
        shadowOf(activity.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(activity.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("application/pdf")
        })
        // Marks only row 2, the ladder, which has item id 3, as found.
        audit.binding.rvItems.rows()[2].performClick()
        audit.binding.btnSummary.performClick()
        val summary = activity.shown<PersonalAuditSummaryFragment>().binding
        idleUntil { summary.tvPlaceName.text.toString() == "Warehouse" }

        summary.btnViewReport.performClick()
        var chooser: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first one found is kept in
        // chooser.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        // The started intent is a chooser, which wraps the view intent in EXTRA_INTENT.
        val view = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        // The report is the single file saved in the app's external downloads folder.
        val report = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.listFiles()!!.single().path).readText()
        // The saved report holds the backend's text for this audit: item 3 confirmed, and items 1
        // and 2 unconfirmed.
        assertEquals("placeName: Warehouse\nconfirmedItems: [3]\nunconfirmedItems: [1, 2]", report)
    }
}
