/*
 * Exercises a place's kit list, reached from the place detail's Assigned Kits entry, with places
 * and kits stored directly through the app's graph. The tests cover a kit row opening its detail
 * with the kit's id, and a role with only an assigned-items permission getting a message in place
 * of the list. They also cover paging past the first 60 kits, a kit stored while the sync runs
 * joining the list, and the share empty state for a place with no kits. Each test stores a second
 * place as well, whose kits must not show. emptyYardsKits sets up the kitless place that two of
 * the tests use.
 */
package torrodex

import android.view.View
import android.widget.TextView
import android.widget.ListView
import app.signin.idleUntil
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.places.list.placedetail.PlaceDetailFragment
import kotlinx.coroutines.runBlocking
import model.KitDetails
import onekey.kits.activity.KitDetailActivity
import onekey.places.activity.PlaceActivity
import onekey.places.data.place
import onekey.shared.ui.MenuOptionItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.ralvalia.mymilwaukee.places.list.placedetail.openPlace
import stubs.backend.BackendServer
import stubs.backend.graph

/** The place's kit list, from the place detail's Assigned Kits (main screen, Places, a place's row). */
@RunWith(RobolectricTestRunner::class)
class TorroDexTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun assignedKitsListsThePlacesKitsAndAKitOpensItsDetail() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Main Street job"))
            // Kit 3 is at place 7 and kit 4 at place 5, so the Warehouse counts one kit.
            graph.kits.upsert(listOf(KitDetails(3, "K-3", "Drills", null, 7, null), KitDetails(4, "K-4", "Saws", null, 5, null)))
        }
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val kitsEntry = activity.findViewById<MenuOptionItem>(R.id.torroDex)!!
        // The count in the label shows the detail has read this place's kits before the tap.
        idleUntil { kitsEntry.label == "Assigned Kits (1)" }

        kitsEntry.performClick()
        idleUntil { activity.findViewById<ListView>(R.id.lvKits)?.adapter?.count == 1 }
        val list = activity.findViewById<ListView>(R.id.lvKits)!!

        assertEquals(1, list.adapter.count)
        assertEquals("Assigned Kits (1)", kitsEntry.label)
        assertEquals(View.VISIBLE, list.visibility)
        // With rows present, the empty state is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyState)!!.visibility)
        assertFalse(activity.findViewById<View>(R.id.btnLearnMore)!!.isShown)
        assertEquals("K-3 Drills", list.adapter.getItem(0))
        // Clicking row 0 with id 3L; the assertions below show the started intent carries the
        // kit's id 3.
        list.performItemClick(list, 0, 3L)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(KitDetailActivity::class.java.name, opened.component!!.className)
        // The -1 default makes a missing extra fail the check.
        assertEquals(3L, opened.getLongExtra(ValueHelpers.bundleKey(KitDetailActivity::class).key, -1))
    }

    /** A role that may return tools (VIEW_ITEMS_PLACES_ASSIGNED, as for the place's kit lines) is told the kits are assigned to it, without the list or Share. */
    @Test
    fun aRoleThatMayReturnToolsIsToldTheKitsAreAssignedToIt() {
        // The server gives this account the Crew role with only VIEW_ITEMS_PLACES_ASSIGNED.
        server.permissions["ann@example.com"] = mapOf("roleName" to "Crew", "permissions" to listOf("VIEW_ITEMS_PLACES_ASSIGNED"))
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Main Street job"))
            graph.kits.upsert(listOf(KitDetails(3, "K-3", "Drills", null, 7, null)))
        }
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val kitsEntry = activity.findViewById<MenuOptionItem>(R.id.torroDex)!!
        // Also waits for the permission to be loaded, so the tap below sees the restricted role.
        idleUntil { graph.rolePermissions.canReturnTools() && kitsEntry.label == "Assigned Kits (1)" }
        kitsEntry.performClick()
        // The title shows before the description and Share's button, which the same state sets after it.
        idleUntil { activity.findViewById<TextView>(R.id.tvEmptyStateTitle)?.text == "Kits assigned to you" && !activity.findViewById<View>(R.id.btnEmptyStateAction)!!.isShown }

        // The empty state shows in place of the list, with the owner-only message and no Share
        // button.
        assertTrue(activity.findViewById<View>(R.id.emptyState)!!.isShown)
        assertEquals("Only the owner of a kit can return its tools.", activity.findViewById<TextView>(R.id.tvEmptyStateDescription)!!.text)
        assertFalse(activity.findViewById<View>(R.id.lvKits)!!.isShown)
    }

    @Test
    fun theKitsPastTheFirstPageJoinTheListBelowTheRowsInView() {
        runBlocking {
            graph.places.insertPlaceEntity(place(7, "Warehouse"))
            graph.places.insertPlaceEntity(place(5, "Main Street job"))
            // 61 kits at place 7, one more than the first page of 60 that the list reads.
            graph.kits.upsert((1L..61L).map { KitDetails(it, "K-$it", "Drills", null, 7, null) })
        }
        val activity = graph.openPlace("Warehouse")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        activity.findViewById<MenuOptionItem>(R.id.torroDex)!!.performClick()
        // The first page holds 60 kits.
        idleUntil { activity.findViewById<ListView>(R.id.lvKits)?.adapter?.count == 60 }
        val list = activity.findViewById<ListView>(R.id.lvKits)!!

        // Scrolled near the first page's end, the next page comes, and the rows in view stay.
        list.setSelection(50)
        // Waiting for no pending layout as well makes firstVisiblePosition reflect the list after
        // the page joined.
        idleUntil { list.adapter.count == 61 && !list.isLayoutRequested }
        assertEquals("K-61 Drills", list.adapter.getItem(60))
        // Position 50 is still first, so appending the page left the rows in view where they were.
        assertEquals(50, list.firstVisiblePosition)
        // A row of the page that came opens its own kit.
        list.performItemClick(list, 60, 61L)
        // Row 60, the 61st kit, carries id 61.
        assertEquals(61L, shadowOf(activity).nextStartedActivity.getLongExtra(ValueHelpers.bundleKey(KitDetailActivity::class).key, -1))
    }

    @Test
    fun aKitThatTheSyncStoresAtThePlaceJoinsItsKitsThatShow() {
        val activity = emptyYardsKits()
        // The list has read its first page: none.
        idleUntil { activity.findViewById<ListView>(R.id.lvKits)?.adapter != null }

        // The kit below is stored only once the bulk sync reports it is loading.
        idleUntil { graph.mobileBulk.loadingFlow.value }
        // Kit 4 is at place 8, the Empty yard.
        runBlocking { graph.kits.upsert(listOf(KitDetails(4, "K-4", "Saws", null, 8, null))) }

        // The list gains the row and the empty state hides, without reopening the screen.
        idleUntil { activity.findViewById<ListView>(R.id.lvKits)!!.adapter?.count == 1 && activity.findViewById<View>(R.id.emptyState)!!.visibility == View.GONE }
        assertEquals("K-4 Saws", activity.findViewById<ListView>(R.id.lvKits)!!.adapter.getItem(0))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyState)!!.visibility)
    }

    /** The kits of a place that holds none (Empty yard), from its detail's Assigned Kits, once their empty state shows. */
    private fun emptyYardsKits(): PlaceActivity {
        // Only places are stored; no kit is at place 8.
        runBlocking {
            graph.places.insertPlaceEntity(place(8, "Empty yard"))
            graph.places.insertPlaceEntity(place(5, "Main Street job"))
        }
        val activity = graph.openPlace("Empty yard")
        idleUntil { activity.supportFragmentManager.fragments.any { it is PlaceDetailFragment && it.view != null } }
        val kitsEntry = activity.findViewById<MenuOptionItem>(R.id.torroDex)!!
        // "(0)" shows the detail has counted no kits for the place.
        idleUntil { kitsEntry.label == "Assigned Kits (0)" }
        kitsEntry.performClick()
        // The empty state's visibility shows the list has loaded and found nothing.
        idleUntil { activity.findViewById<View>(R.id.emptyState)?.visibility == View.VISIBLE }
        return activity
    }

    @Test
    fun aPlaceWithNoKitsShowsTheShareEmptyStateInPlaceOfTheList() {
        val activity = emptyYardsKits()

        // With no kits, the empty state offers sharing a kit, and its action button shows.
        assertEquals(activity.getString(R.string.tmp_share_kit_with_a_team_member), activity.findViewById<TextView>(R.id.tvEmptyStateTitle)!!.text)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnEmptyStateAction)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lvKits)!!.visibility)
    }
}
