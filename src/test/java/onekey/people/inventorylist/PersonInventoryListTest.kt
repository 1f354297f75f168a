/*
 * Robolectric tests that open the people list on a stubbed backend, store inventory items assigned
 * to people, and follow a person's detail into the list of their assigned items. Each test calls
 * openPeopleList first, which sets main and creates the people; only then can personId find their
 * ids. syncItems writes items through the inventory database after idling on the bulk sync's
 * loading flow. openAssignedItems checks the detail's count label, opens the list and returns it,
 * and titles forces a layout so the list's rows can be read.
 */
package onekey.people.inventorylist

import android.view.View
import android.widget.TextView
import app.inventory.dao.InventoryItemDetails
import app.signin.idleUntil
import com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment
import com.fendetia.feature.item.detail.core.ItemDetailRewriteParams
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import com.ralvalia.mymilwaukee.people.management.names
import com.ralvalia.mymilwaukee.people.management.openPeopleList
import com.ralvalia.mymilwaukee.people.management.startedFromList
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.people.data.PersonRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class PersonInventoryListTest {

    private val server = BackendServer()
    private val graph = server.graph()
    /**
     * Set by each test; a helper that reads it before the assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun stop() = server.close()

    /**
     * single fails if no person or several people have that first name; the id is stored as some
     * Number, such as a Double, and so is converted with toLong.
     */
    private fun personId(firstName: String) =
        (server.people.values.single { it["firstName"] == firstName }["personId"] as Number).toLong()

    /** The account's items, each assigned to a person, stored as the bulk sync stores them once the main screen's sync is done. */
    private fun syncItems(vararg items: InventoryItemDetails) {
        idleUntil { graph.mobileBulk.loadingFlow.value }
        // upsertItems takes an ArrayList, so the vararg array is spread into a new one.
        runBlocking { graph.inventoryDatabase.upsertItems(arrayListOf(*items)) }
    }

    /** The detail of the people list's row [row], once its counts are read, and its assigned items' list opened from it. */
    private fun openAssignedItems(row: Int, count: String): ItemDetailFragment {
        // Looked up anew on each call, so every check sees whichever fragment the container holds
        // at that moment.
        val list = { main.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PeopleListFragment }
        // Row 1 needs at least two names, so the wait is for more names than the row index.
        idleUntil { list().names().size > row }
        list().binding.rvPeople.getChildAt(row).performClick()
        val activity = main.startedFromList(PeopleDetailActivity::class.java)
        val detail = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? PeopleDetailFragment }
        // The safe calls let the wait run before the detail or its binding exists; a null text
        // becomes "null", which never matches count.
        idleUntil { detail()?.binding?.btnAssignedItems?.text.toString() == count }
        assertEquals(count, detail()!!.binding.btnAssignedItems.text.toString())

        detail()!!.binding.btnAssignedItems.performClick()
        // Waits for the fragment's view, since its binding is read as soon as it is returned.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ItemDetailFragment)?.view != null }
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ItemDetailFragment
    }

    /**
     * The exact 1000×2000 px measure and layout make the RecyclerView create its child views; only
     * rows that fit become children, and each child's tv_title text is read.
     */
    private fun ItemDetailFragment.titles(): List<String> = binding.rvItemSummaries.run {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.tv_title)!!.text.toString() }
    }

    @Test
    fun theAssignedItemsEntryCountsAndListsThePersonsItems() {
        // Ada and Grace are created; the test expects row 1 to be Grace, the person with two
        // items.
        main = graph.openPeopleList(PersonRequest(firstName = "Ada", lastName = "Lovelace"), PersonRequest(firstName = "Grace", lastName = "Hopper"))
        // Grace's items are ids 8 and 7; the second listed row, the Saw, must open item 7.
        syncItems(
            InventoryItemDetails(8, "Drill", null, "SN-1", personId = personId("Grace")),
            InventoryItemDetails(7, "Saw", null, "SN-2", personId = personId("Grace")),
            InventoryItemDetails(9, "Grinder", null, "SN-3", personId = personId("Ada")),
        )

        val items = openAssignedItems(1, "Assigned items: 2")
        // Waits for both rows in the adapter before the titles are read.
        idleUntil { items.binding.rvItemSummaries.adapter?.itemCount == 2 }

        assertEquals(listOf("Drill | SN-1", "Saw | SN-2"), items.titles())
        assertEquals(View.GONE, items.binding.emptyState.visibility)

        items.binding.rvItemSummaries.getChildAt(1).performClick()
        val host = items.requireActivity().supportFragmentManager
        idleUntil { host.findFragmentById(R.id.fragmentContainer) is ItemDetailRewriteFragment }
        // The item detail opened in the hosting activity carries its ItemDetailRewriteParams in
        // the arguments under that exact key.
        assertEquals(7, (host.findFragmentById(R.id.fragmentContainer)!!.arguments!!.get("ItemDetailRewriteParams") as ItemDetailRewriteParams).itemId)
    }

    @Test
    fun aPersonWithoutItemsGetsTheMessageInPlaceOfTheList() {
        main = graph.openPeopleList(PersonRequest(firstName = "Ada", lastName = "Lovelace"))
        // The only item is stored without a personId, so Ada's count is 0.
        syncItems(InventoryItemDetails(9, "Grinder", null, "SN-3"))

        val items = openAssignedItems(0, "Assigned items: 0")
        idleUntil { items.binding.emptyState.visibility == View.VISIBLE }

        assertEquals(View.GONE, items.binding.rvItemSummaries.visibility)
        // The "No items" text may sit in any TextView inside the empty state, so texts searches it
        // recursively.
        assertEquals(true, "No items" in items.binding.emptyState.texts())
    }

    @Test
    fun anItemThatTheSyncAssignsToThePersonJoinsTheListThatShows() {
        main = graph.openPeopleList(PersonRequest(firstName = "Ada", lastName = "Lovelace"))
        // The list is opened before any sync; the item synced afterwards must appear without
        // reopening it.
        val items = openAssignedItems(0, "Assigned items: 0")
        idleUntil { items.binding.emptyState.visibility == View.VISIBLE }

        syncItems(InventoryItemDetails(9, "Grinder", null, "SN-3", personId = personId("Ada")))

        idleUntil { items.binding.rvItemSummaries.adapter?.itemCount == 1 }
        assertEquals(listOf("Grinder | SN-3"), items.titles())
    }

    /**
     * Collects texts depth first; a Button is also a TextView and is caught by the first branch.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
