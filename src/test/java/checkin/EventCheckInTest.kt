package checkin

import alertdialog.DialogState
import android.widget.TextView
import app.inventorylist.EventCheckInAction
import app.signin.idleUntil
import app.signin.signedInMain
import com.ralvalia.mymilwaukee.R
import onekey.data.routing.IntentClassification.EventCheckIn
import onekey.inventory.event.game.EventActivity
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

/** A check-in at an event's station, as the inventory list's scan of the station's code opens it (its navigator's checkInFlow). */
@RunWith(RobolectricTestRunner::class)
class EventCheckInTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun aCheckInAtAStationIsSentAndItsOkEndsIt() {
        val main = graph.signedInMain().get()
        EventCheckInAction(EventCheckIn("Expo", "7", "https://example.com/?eventName=Expo&station=7")).invoke(main)
        val event = Robolectric.buildActivity(EventActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        idleUntil { event.findViewById<TextView>(R.id.stationText)?.text == "Station 7" }
        idleUntil { event.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        val alert = event.supportFragmentManager.findFragmentByTag("alert_dialog")!!.requireArguments()["alertDialogConfig"] as DialogState
        assertEquals("Check-In Successful", alert.title)

        alert.buttons.single { it.text == "OK" }.onClick()
        idleUntil { event.isFinishing }
        assertTrue(event.isFinishing)
    }
}
