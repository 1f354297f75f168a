/*
 * Signs in, writes inventory item 7 straight into the local database, and gives the backend stub
 * location histories for items 7 and 8. Tapping Last seen on item 7's detail must open the sync
 * screen with one row, place name then formatted date, and the stored description.
 */
package location.history

import app.devicedetail.openItemDetail
import app.signin.idleUntil
import com.ralvalia.onekey.core.util.extension.DateUtils
import kotlinx.coroutines.runBlocking
import onekey.settings.main.screenNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph
import java.util.Date

/** An item's location history, opened from its detail's last sighting. */
@RunWith(RobolectricTestRunner::class)
class ItemLocationHistoryTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun theLastSightingOpensTheHistoryThatTheBackendHoldsForTheItem() {
        runBlocking {
            graph.accountService.register("ann@example.com", "Secret-1", null)
            graph.signInUseCase.execute("ann@example.com", "Secret-1")
        }
        // One Date serves as both the stored lastSeen and the history entry's time, so the
        // expected row text can be built from it.
        val seen = Date(1_767_600_000_000)
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, productId, serialNumberId, lastSeen) VALUES (7, 'Drill', 'Cordless drill', 2, 4021, ?)",
            arrayOf(seen.time),
        )
        server.locationHistory[7] = listOf(
            mapOf("latitude" to 43.04, "longitude" to -88.02, "quality" to 1.0, "lastSeen" to seen, "rssi" to -60.0, "status" to 1, "placeName" to "Main shop"),
        )
        // Item 8's history must not appear, which shows the screen asks only for item 7's history.
        server.locationHistory[8] = listOf(
            mapOf("latitude" to 40.0, "longitude" to -80.0, "quality" to 1.0, "lastSeen" to seen, "rssi" to -70.0, "status" to 1, "placeName" to "Yard"),
        )
        val activity = openItemDetail(7)
        // The Compose row is waited for before tapping, since it renders after the detail loads.
        idleUntil { "Last seen" in screenNodes(activity).texts() }
        tap(screenNodes(activity), "Last seen")

        idleUntil { activity.supportFragmentManager.fragments.any { it is SyncFragment && it.isResumed } }
        val history = activity.supportFragmentManager.fragments.filterIsInstance<SyncFragment>().single().viewBinding.binding!!
        // The history reaches the adapter after the screen resumes, hence the second wait on its
        // count.
        idleUntil { history.lvLocationHistory.adapter?.count == 1 }
        assertEquals("Main shop\n" + DateUtils.getFormattedDateLocalString(seen), history.lvLocationHistory.adapter.getItem(0))
        assertEquals("Cordless drill", history.tvItemDescription.text.toString())
    }
}
