package tools

import android.widget.Button
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import onekey.inventory.list.entries.ItemEntriesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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

    @Test
    fun theToolsDestinationListsTheAccountsToolsAndAModelSharedOpensItsEntries() {
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill")
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill")
        server.inventoryItems += mapOf("itemId" to 9, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench")
        val main = graph.signedInMain().get()
        main.findViewById<Button>(R.id.main_tools)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is ToolsFragment } }
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ToolsFragment>().single()
        val list = screen.binding.lvInventoryItems
        idleUntil { list.adapter?.count == 2 }

        assertEquals(listOf("HD-100 Hammer drill (2)", "IW-200 Impact wrench"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ItemEntriesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
