/*
 * Starts the router activity with a VIEW intent for a link while signed in, and collects every
 * activity it starts. The result is keyed by each intent's component class name, so a test can
 * check which screens a link opens.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import app.signin.signedInMain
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

/** App links that the launcher opens, signed in (a station's link: EventCheckInTest). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Closes the stub backend after each test.
     */
    @After
    fun stop() = server.close()

    /** The screens that the launcher starts for [link], by their activity's class. */
    private fun launch(link: String): Map<String?, Intent> {
        graph.signedInMain()
        val router = Robolectric.buildActivity(RouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Drains the started intents until none is left. associateBy keeps the last intent when
        // two intents name the same class.
        return generateSequence { shadowOf(router).nextStartedActivity }.associateBy { it.component?.className }
    }

    @Test
    fun anUnknownLinkOpensTheMainScreenAlone() {
        // An unrecognised link starts only MainActivity.
        assertEquals(setOf(MainActivity::class.java.name), launch("https://go.links.example/t?x=1").keys)
    }
}
