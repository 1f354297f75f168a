/*
 * Signs in to the main screen, taps its search-results button and waits for a Compose node reading
 * Notifications. The fragment container must then hold NotificationsFragment, and that title must
 * be the only text on the screen.
 */
package notifications

import app.signin.signedInMain
import android.widget.Button
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import onekey.settings.main.screenNodes
import onekey.settings.main.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph

/** The main screen's Search results opens the notifications screen (compiled Compose), titled. */
@RunWith(RobolectricTestRunner::class)
class NotificationsScreenTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun searchResultsOpensTheNotificationsScreenWithItsTitle() {
        val main = graph.signedInMain().get()

        main.findViewById<Button>(R.id.main_search_results)!!.performClick()
        // A lambda, so each call reads the nodes afresh instead of reusing an earlier snapshot.
        val texts = { screenNodes(main).texts() }
        idleUntil { "Notifications" in texts() }

        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NotificationsFragment)
        assertEquals(listOf("Notifications"), texts())
    }
}
