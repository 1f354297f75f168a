/*
 * Opens an item group's entries through the inventory list's navigator and checks what
 * ItemEntriesActivity shows. itemEntries sends the navigator's effect for a fixed group summary
 * and builds the activity from the intent it starts. twoEntries first stores three items, two of
 * them in the group, then lays the window out at a fixed size so the list binds its rows. Tests
 * read the texts of the laid-out views, tap an entry, or open the group with none of its items
 * stored.
 */
package onekey.inventory.list.entries

import android.view.View
import android.widget.TextView
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import inventory.entries.ItemGroupFragment
import onekey.inventory.data.InventoryItemGroupSummary
import onekey.inventory.list.openInventoryList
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

/**
 * An item group's entries (ItemEntriesActivity), opened through the inventory list's navigator
 * (`itemEntries`), as the Tools destination opens a model's group (`ToolsTest`), for a group of the test's own.
 */
@RunWith(RobolectricTestRunner::class)
class ItemEntriesTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * The summary is for model HD-100, with a count of 2 and "7,8" among its fields; every other
     * field is null.
     */
    private val group = InventoryItemGroupSummary(
        7, null, "HD-100", "Hammer drill", 2, null, null, null, null, null, null, null, null, null, null, null, null,
        "7,8", null, null, null, null, null, null, null, null, null, null,
    )

    /** Signed in, the inventory list sends the group's entries through its navigator. */
    private fun itemEntries(): ItemEntriesActivity {
        val list = graph.openInventoryList()
        // Sends the navigator's effect for the group straight to the view model, in place of a tap
        // on the list.
        list.viewModel.sendViewEffect(list.viewModel.navigation.itemEntries(group))
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ItemEntriesActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
    }

    /**
     * Walks the view tree depth first and collects each TextView's text whether or not it is
     * visible; views that are neither a TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The entries of the group of items 7 and 8 (item 9 is of another group), laid out. */
    private fun twoEntries(): ItemEntriesActivity {
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, serialNumber) VALUES (?, ?, ?, ?), (?, ?, ?, ?), (?, ?, ?, ?)",
            arrayOf(7, "HD-100", "Hammer drill", "SN-7", 8, "HD-100", "Hammer drill", "SN-8", 9, "IW-200", "Impact wrench", "SN-9")
        )
        val entries = itemEntries()
        idleUntil { entries.supportFragmentManager.fragments.any { it is ItemGroupFragment } }
        val screen = entries.supportFragmentManager.fragments.filterIsInstance<ItemGroupFragment>().single()
        // Waits until the list has exactly two entries, since item 9 belongs to another model.
        idleUntil { screen.binding.rvEntries.adapter!!.itemCount == 2 }
        val root = entries.window.decorView
        // Measuring and laying out the window at exactly 1000 by 2000 lets the RecyclerView create
        // and bind its rows. Without this, the texts would not be in the tree and
        // findViewHolderForAdapterPosition would find no holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1000, 2000)
        return entries
    }

    @Test
    fun theGroupsEntriesShowEachOfItsItems() {
        val shown = texts(twoEntries().window.decorView)
        assertTrue(shown.containsAll(listOf("HD-100 Hammer drill", "2 items", "SN-7", "SN-8")))
        // Item 9's serial number appears nowhere on the screen.
        assertTrue("SN-9" !in shown)
    }

    @Test
    fun tappingAnEntryOpensItsItemsDetail() {
        val entries = twoEntries()
        val rows = entries.supportFragmentManager.fragments.filterIsInstance<ItemGroupFragment>().single().binding.rvEntries

        // Position 1 is item 8's entry, as the detail screen's SN-8 confirms.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idleUntil { shadowOf(entries).peekNextStartedActivity() != null }
        val started = shadowOf(entries).nextStartedActivity
        assertEquals(ItemDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, started).setup().get()
        idleUntil { "SN-8" in screenNodes(detail).texts() }

        assertTrue(screenNodes(detail).texts().containsAll(listOf("HD-100", "Hammer drill", "SN-8")))
    }

    @Test
    fun aGroupWhoseItemsAreGoneCloses() {
        // Nothing is seeded, so none of the group's items is stored, and the activity finishes
        // without any tap.
        val entries = itemEntries()

        idleUntil { entries.isFinishing }
        assertTrue(entries.isFinishing)
    }
}
