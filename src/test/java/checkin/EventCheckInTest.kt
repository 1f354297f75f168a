/*
 * Signs in, opens a station's link through the router activity, and builds the event activity that
 * the router started. The test then checks that the backend stub recorded one check-in and that a
 * success alert appeared. Tapping the alert's OK finishes the activity. Each test gets its own
 * stub server and graph, and the server is closed afterwards.
 */
package checkin

import alertdialog.DialogState
import android.content.Intent
import android.net.Uri
import app.signin.idleUntil
import app.signin.signedInMain
import onekey.inventory.event.game.EventActivity
import onekey.unauthenticated.router.RouterActivity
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

/** A check-in at an event's station, as the launcher opens it, signed in, from the station's link. */
@RunWith(RobolectricTestRunner::class)
class EventCheckInTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun aStationsLinkChecksInAtTheBackendAndItsOkEndsIt() {
        graph.signedInMain()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.links.example/t?eventName=Expo&station=7"))
        val router = Robolectric.buildActivity(RouterActivity::class.java, link).setup().get()
        // Each read of nextStartedActivity takes one queued intent until none is left, and single
        // fails unless exactly one of them targets EventActivity.
        val opened = generateSequence { shadowOf(router).nextStartedActivity }.single { it.component?.className == EventActivity::class.java.name }
        val event = Robolectric.buildActivity(EventActivity::class.java, opened).setup().get()

        // The check-in runs asynchronously, so the assertions below hold only once the alert
        // fragment exists.
        idleUntil { event.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        assertTrue(event.supportFragmentManager.fragments.any { it is EventCheckInFragment })
        // The link's station=7 query parameter reaches the backend as stationId "7".
        assertEquals(listOf(mapOf("eventName" to "Expo", "stationId" to "7")), server.checkIns.toList())
        // The alert's title and buttons come from the DialogState stored in the fragment's
        // arguments.
        val alert = event.supportFragmentManager.findFragmentByTag("alert_dialog")!!.requireArguments()["alertDialogConfig"] as DialogState
        assertEquals("Check-In Successful", alert.title)

        alert.buttons.single { it.text == "OK" }.onClick()
        idleUntil { event.isFinishing }
    }
}
