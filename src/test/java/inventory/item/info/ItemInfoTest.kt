/*
 * Opens a stored drill's detail with a given last-seen time and taps its Info row. The info
 * screen's last-sync text must equal the app's own local date-time formatting of that time, and
 * its title must be Info.
 */
package inventory.item.info

import app.signin.idleUntil
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.idleUntilShown
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.openDrillDetail
import com.ralvalia.onekey.core.util.extension.DateUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph
import java.util.Date

/** An item's info, opened from its detail's Info row. */
@RunWith(RobolectricTestRunner::class)
class ItemInfoTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun theInfoShowsWhenTheStoredItemWasLastSeen() {
        // Epoch milliseconds; the expected text comes from the same formatting helper, so the
        // check does not depend on the machine's time zone.
        val lastSeen = 1_767_225_600_000L
        val info = graph.openDrillDetail(mapOf("lastSeen" to lastSeen), row = "Info").idleUntilShown<ItemInfoFragment>()

        idleUntil { info.binding.tvLastSync.text.isNotEmpty() }
        assertEquals(DateUtils.getFormattedDateTimeLocalString(Date(lastSeen)), info.binding.tvLastSync.text.toString())
        assertEquals("Info", info.title)
    }
}
