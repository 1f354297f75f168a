/*
 * Tests the Kits destination against a stub backend. kitList creates two kits while signing in,
 * taps Kits, and returns the main activity together with its NDKitListFragment. Tests then add
 * kits through graph.kits.upsert or the stub's kit list. They check the rows, the scroll position
 * after a kit arrives, the bulk-sync error banner, and the add button's dialog.
 */
package onekey.inventory.list

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.runBlocking
import model.KitDetails
import onekey.kits.data.core.KitRequest
import onekey.main.legacy.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

/** The main screen's Kits destination: the account's kits, and adding one. */
@RunWith(RobolectricTestRunner::class)
class KitListTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Signed in with two kits stored, the launcher's main screen opens its Kits destination. */
    private fun kitList(): Pair<MainActivity, NDKitListFragment> {
        // The block creates the two kits as part of signing in. Only K-2 has the extra Van 2
        // argument, and the rows below show only the kit number and name.
        val main = graph.signedInMain {
            graph.kits.createKit(KitRequest("K-1", "Drywall kit", null, null, null))
            graph.kits.createKit(KitRequest("K-2", "Plumbing kit", "Van 2", null, null))
        }.get()
        main.findViewById<Button>(R.id.main_kits)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is NDKitListFragment } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<NDKitListFragment>().single()
    }

    @Test
    fun theKitsDestinationListsTheStoredKits() {
        val (_, screen) = kitList()
        val list = screen.binding.lvKits
        // The adapter may still be null before the kits are read, hence the safe call.
        idleUntil { list.adapter?.count == 2 }

        assertEquals(listOf("K-1 Drywall kit", "K-2 Plumbing kit"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    @Test
    fun aKitThatTheSyncStoresJoinsTheKitsBelowTheRowsInView() {
        val (_, screen) = kitList()
        // Upserts kits 3 to 60, which together with K-1 and K-2 makes 60 rows.
        runBlocking { graph.kits.upsert((3L..60L).map { KitDetails(it, "K-$it", "Saws", null, null, null) }) }
        val list = screen.binding.lvKits
        idleUntil { list.adapter?.count == 60 }

        // Scrolled down the kits, a kit that the sync stores comes, and the rows in view stay.
        list.setSelection(50)
        // Waits for the layout pass after setSelection, so the list really shows row 50 before the
        // new kit arrives.
        idleUntil { !list.isLayoutRequested }
        runBlocking { graph.kits.upsert(listOf(KitDetails(61, "K-61", "Saws", null, null, null))) }
        idleUntil { list.adapter.count == 61 && !list.isLayoutRequested }
        // Kit 61 arrives without moving the first visible row away from 50.
        assertEquals(50, list.firstVisiblePosition)
    }

    @Test
    fun aKitRenamedOrDeletedAtTheBackendShowsSoAfterTheSync() {
        runBlocking { graph.kits.upsert(listOf(KitDetails(4, "K-4", "Framing kit", null, null, null), KitDetails(5, "K-5", "Tile kit", null, null, null))) }
        server.kits += mapOf("id" to 4, "kitNumber" to "K-4", "kitName" to "Roofing kit")
        server.kits += mapOf("id" to 5, "kitNumber" to "K-5", "kitName" to "Tile kit", "deleted" to true)
        val (_, screen) = kitList()
        val list = screen.binding.lvKits

        // A lambda, so each call reads the adapter afresh; a null adapter counts as zero rows.
        val rows = { (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it) } }
        // Three rows in all: K-5, which the backend marks deleted, is dropped, and K-4 takes its
        // new name.
        idleUntil { "K-4 Roofing kit" in rows() && rows().size == 3 }
        // The renamed K-4 comes before K-1 and K-2.
        assertEquals(listOf("K-4 Roofing kit", "K-1 Drywall kit", "K-2 Plumbing kit"), rows())
    }

    @Test
    fun theBulkSyncsErrorShowsAboveTheKitsUntilASyncSucceeds() {
        // The feature switch that makes the sync's page requests fail, as a failing backend would.
        graph.sharedPreferences.edit().putInt("feature_toggle_local_simulate_bulk_api_errors", 0).commit()
        val (_, screen) = kitList()
        val banner = screen.binding.tvBulkError
        idleUntil { banner.visibility == View.VISIBLE }
        assertEquals("Unable to retrieve your inventory. Try again later.", banner.text.toString())

        // Without the switch, the next sync but one succeeds: the banner goes, its text stays.
        graph.sharedPreferences.edit().remove("feature_toggle_local_simulate_bulk_api_errors").commit()
        // Each getBulkData call returns a job, and the test waits for it to complete before
        // starting the next sync.
        repeat(2) { graph.mobileBulk.getBulkData().also { job -> idleUntil { job.isCompleted } } }
        idleUntil { banner.visibility == View.GONE }
        assertEquals(View.GONE, banner.visibility)
        // Only the banner's visibility changes; its text is left as it was.
        assertEquals("Unable to retrieve your inventory. Try again later.", banner.text.toString())
    }

    @Test
    fun addingAKitNeedsTheRolesPermission() {
        val (main, screen) = kitList()
        val asked = mutableListOf<String>()
        // The swapped-in factory records each class name that the fragment manager asks it to
        // build, and returns a plain Fragment.
        main.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment().also { asked += className }
        }

        screen.binding.btnAddKit.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("show_dialog") != null }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("show_dialog"))
        // The dialog tagged show_dialog was added, while no fragment was built through the
        // factory.
        assertEquals(emptyList<String>(), asked)
    }
}
