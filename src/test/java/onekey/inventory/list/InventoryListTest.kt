/*
 * Tests the Favorites destination's inventory list against a stub backend and the app's inventory
 * database. openInventoryList is shared with other test files through its AppComponent receiver:
 * it signs in, taps Favorites and returns once the view model has read the items. inventoryList
 * also keeps the main activity for reading the intents it starts. Tests seed items with SQL or
 * through the stub, then check the adapter's rows, the empty state, what a sync adds or removes,
 * and the screens that taps open.
 */
package onekey.inventory.list

import app.signin.signedInMain
import android.content.Intent
import android.view.View
import android.widget.Button
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.onekey.core.di.modules.AppComponent
import onekey.main.legacy.MainActivity
import onekey.data.permission.PermissionType
import onekey.settings.main.dialogNodes
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import kotlinx.coroutines.runBlocking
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

/** Signed in, the launcher's main screen opens its Favorites destination once the items are read. */
fun AppComponent.openInventoryList(): InventoryListFragment {
    // signedInMain gives an activity controller, and get returns its activity.
    val main = signedInMain().get()
    main.findViewById<Button>(R.id.main_favorites)!!.performClick()
    // The first wait is for the fragment to be added; the second, below, is for its items.
    idleUntil { main.supportFragmentManager.fragments.any { it is InventoryListFragment } }
    val screen = main.supportFragmentManager.fragments.filterIsInstance<InventoryListFragment>().single()
    // Non-null items mean the items were read; an empty list also passes this wait.
    idleUntil { screen.viewModel.viewState.items != null }
    return screen
}

/** The main screen's Favorites destination: the items of the account's inventory. */
@RunWith(RobolectricTestRunner::class)
class InventoryListTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * Set only by inventoryList, so a test that reads main must open the list through
     * inventoryList first.
     */
    private lateinit var main: MainActivity

    private fun inventoryList(): InventoryListFragment = graph.openInventoryList().also { main = it.requireActivity() as MainActivity }

    @Test
    fun theFavoritesDestinationListsTheInventorysItems() {
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription) VALUES (7, 'HD-100', 'Hammer drill'), (8, NULL, 'Impact wrench'), (9, '', 'Hacksaw')"
        )
        val screen = inventoryList()
        val list = screen.binding.lvInventoryItems

        // Only the label's text is checked here, and it reads Loading… even after the items are
        // read.
        assertEquals("Loading…", screen.requireView().findViewById<android.widget.TextView>(R.id.inventoryLoadLabel)!!.text.toString())
        // A missing or empty model number leaves no space before the description, as the kit's and change-items' rows show it.
        assertEquals(listOf("Hacksaw", "HD-100 Hammer drill", "Impact wrench"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        assertEquals(View.GONE, screen.binding.tvEmptyInventory.visibility)
    }

    @Test
    fun favoritesShowsAnItemThatTheSyncStoresAfterItOpened() {
        val screen = inventoryList()
        idleUntil { graph.mobileBulk.loadingFlow.value } // the start-up sync has stored its last page: no items
        // The items are an empty list once the sync is done, not null.
        assertEquals(emptyList<Any>(), screen.viewModel.viewState.items)

        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill")
        // A second sync fetches the stub's new item, and the open screen shows it without being
        // reopened.
        graph.mobileBulk.getBulkData()

        idleUntil { screen.binding.lvInventoryItems.adapter.count == 1 }
        assertEquals("HD-100 Hammer drill", screen.binding.lvInventoryItems.adapter.getItem(0))
    }

    @Test
    fun anItemThatTheSyncMarksDeletedLeavesTheList() {
        graph.inventoryDatabase.writableDatabase.execSQL("INSERT INTO InventoryItem (itemId, modelNumber, itemDescription) VALUES (7, 'HD-100', 'Hammer drill')")
        // The stub sends item 7 back marked deleted, and item 8 as new.
        server.inventoryItems += mapOf("itemId" to 7, "modelNumber" to "HD-100", "itemDescription" to "Hammer drill", "deleted" to true)
        server.inventoryItems += mapOf("itemId" to 8, "modelNumber" to "IW-200", "itemDescription" to "Impact wrench")
        val screen = inventoryList()

        // Waits until item 8 is the only item in the view state.
        idleUntil { screen.viewModel.viewState.items?.map { it.itemId } == listOf(8) }
        assertEquals("IW-200 Impact wrench", screen.binding.lvInventoryItems.adapter.getItem(0))
        // Item 7 is gone from the database itself, not only from the list.
        assertEquals(null, runBlocking { graph.inventoryDatabase.loadItemById(7) })
    }

    @Test
    fun tappingAnItemOpensItsDetail() {
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, serialNumber) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
            arrayOf(7, "HD-100", "Hammer drill", "SN-7", 8, "IW-200", "Impact wrench", "SN-8")
        )
        val list = inventoryList().binding.lvInventoryItems

        // Builds the row view for position 1 and clicks it with position and id 1. That position
        // is the Impact wrench row, as the detail's texts confirm.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ItemDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, started).setup().get()
        idleUntil { "IW-200" in screenNodes(detail).texts() }

        assertTrue(screenNodes(detail).texts().containsAll(listOf("IW-200", "Impact wrench", "SN-8")))
    }

    @Test
    fun anItemDeletedFromItsDetailLeavesTheList() {
        // The role's permissions are set to ADMIN before the screens open, and the test then
        // expects Delete item on the detail screen.
        graph.rolePermissions.updatePermissionTypes(listOf(PermissionType.ADMIN))
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription) VALUES (7, 'HD-100', 'Hammer drill'), (8, 'IW-200', 'Impact wrench')"
        )
        val list = inventoryList().binding.lvInventoryItems
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idleUntil { "Delete item" in screenNodes(detail).texts() }

        tap(screenNodes(detail), "Delete item")
        idleUntil { "Cancel" in dialogNodes().texts() }
        // The first Delete item opens a confirmation dialog, and the dialog's own Delete item
        // confirms it.
        tap(dialogNodes(), "Delete item")
        idleUntil { detail.isFinishing }

        // The list, still held by the main activity, drops the deleted item and keeps only item 7.
        idleUntil { list.adapter.count == 1 }
        assertEquals("HD-100 Hammer drill", list.adapter.getItem(0))
    }

    @Test
    fun learnMoreOpensTheToolKittingHelpInTheBrowser() {
        inventoryList().binding.btnKitsHelp.performClick()

        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val opened = shadowOf(main).nextStartedActivity
        // Comparing action and data as one pair reports both in a failure.
        assertEquals(Intent.ACTION_VIEW to "https://support.example/en/knowledge/android-tool-kitting", opened.action to opened.dataString)
    }

    @Test
    fun anEmptyInventoryShowsTheEmptyState() {
        val screen = inventoryList()

        // With nothing seeded and no items from the stub, the empty text shows and the list view
        // is gone.
        assertEquals(View.VISIBLE, screen.binding.tvEmptyInventory.visibility)
        assertEquals("No inventory yet", screen.binding.tvEmptyInventory.text.toString())
        assertEquals(View.GONE, screen.binding.lvInventoryItems.visibility)
    }
}
