package app.deeplink

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import onekey.inventory.event.game.EventActivity
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** App links that the launcher opens, signed in. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The screens that the launcher starts for [link], by their activity's class. */
    private fun launch(link: String): Map<String?, Intent> {
        graph.signedInMain()
        val router = Robolectric.buildActivity(RouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        return generateSequence { shadowOf(router).nextStartedActivity }.associateBy { it.component?.className }
    }

    @Test
    fun aStationLinkOpensItsCheckIn() {
        val started = launch("https://go.links.example/t?eventName=Expo&station=7")
        assertEquals(setOf(MainActivity::class.java.name, EventActivity::class.java.name), started.keys)
        val event = Robolectric.buildActivity(EventActivity::class.java, started[EventActivity::class.java.name]).setup().get()
        idleUntil { event.findViewById<TextView>(R.id.stationText)?.text == "Station 7" }
        assertEquals("Station 7", event.findViewById<TextView>(R.id.stationText)?.text)
    }

    @Test
    fun anUnknownLinkOpensTheMainScreenAlone() {
        assertEquals(setOf(MainActivity::class.java.name), launch("https://go.links.example/t?x=1").keys)
    }
}
