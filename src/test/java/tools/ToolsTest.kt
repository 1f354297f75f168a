/*
 * Checks the main screen's Tools list against three items stored at the BackendServer, two of
 * which share a model number. The tools helper stores them, signs in, opens Tools and waits until
 * the sync has filled the list with one row per model. Tapping the shared model starts the entries
 * activity. Tapping the lone model starts the item detail, built here from the started intent,
 * which shows the item's model, description and serial number.
 */
package tools

import android.widget.Button
import android.widget.ListView
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import onekey.inventory.list.entries.ItemEntriesActivity
import onekey.main.legacy.MainActivity
import onekey.settings.main.screenNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The main screen's Tools destination: the account's tools, as the sync stores them from the backend. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * Set by tools(), which each test calls first; shadowOf(main) then reads the activities it
     * starts.
     */
    private lateinit var main: MainActivity

    /** The account's tools as the backend holds them, listed by the Tools destination once the sync has stored them. */
    private fun tools(): ListView {
        // Items 7 and 8 share a model, so they fold into one row with a count: "HD-100 Hammer
        // drill (2)".
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill")
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill")
        server.inventoryItems += mapOf("itemId" to 9, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench", "serialNumber" to "SN-9")
        main = graph.signedInMain().get()
        main.findViewById<Button>(R.id.main_tools)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is ToolsFragment } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single().binding.lvInventoryItems
        // Two rows rather than three show the sync has stored and grouped the items.
        idleUntil { list.adapter?.count == 2 }
        return list
    }

    @Test
    fun theToolsDestinationListsTheAccountsToolsAndAModelSharedOpensItsEntries() {
        val list = tools()

        // The shared model comes first with its count in brackets, and the lone model has no
        // count.
        assertEquals(listOf("HD-100 Hammer drill (2)", "IW-200 Impact wrench"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // getView supplies a real row view for the click.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ItemEntriesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aToolAloneOpensItsDetailWhichShowsWhatTheBackendHoldsForIt() {
        val list = tools()
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { "IW-200" in screenNodes(detail).texts() }

        // The serial number, held only by item 9 at the server, shows on the detail too.
        assertTrue(screenNodes(detail).texts().containsAll(listOf("IW-200", "Impact wrench", "SN-9")))
    }
}
