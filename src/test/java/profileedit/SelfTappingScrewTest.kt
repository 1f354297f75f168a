package profileedit

import app.events2.EventsFragment
import app.signin.idleUntil
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.StandInTool

/** A Gen 3 impact driver's self-tapping screw setup, opened below the profile edit of its mode. */
@RunWith(RobolectricTestRunner::class)
class SelfTappingScrewTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    init {
        server.product(
            ProductId.G3HexDriver, setup("Custom drive control", 1, 0x311),
            setup("Self-tapping screw", 2, 0x312, feature(0x206, "Starting speed", setting("Speed", 4, 2)), feature(0x106, "Trigger ramp-up", setting("Ramp-up", 3, 1))),
        )
    }

    /** Its first mode: the self-tapping screw (setup 2), its starting speed at 2 and its trigger ramp-up at 1. */
    private val impact = StandInTool(Mpbid(ProductId.G3HexDriver, 0x62)).apply { memory(0x4200, listOf(2, 0, 0, 0, 0, 2, 0, 10, 2, 6, 1, 0, 2, 1, 6, 1, 0, 1)) }

    /** The setup of the first mode, chosen in the list of its profile edit on the impact's connected screen. */
    private fun ConnectedActivity.selfTappingScrew(): EventsFragment {
        val edit = profileEdit()
        idleUntil { edit.binding.setupList.childCount == 2 }
        edit.binding.setupList.getChildAt(1).performClick()
        idleUntil { edit.childFragmentManager.fragments.filterIsInstance<EventsFragment>().singleOrNull()?.newBinding?.sbStartingSpeed?.seekBarMax == 4 }
        return edit.childFragmentManager.fragments.filterIsInstance<EventsFragment>().single()
    }

    @Test
    fun aStartingSpeedSetOnTheSetupReachesTheToolAndShowsWhenReadBack() {
        val first = graph.connectTo(impact).selfTappingScrew()
        assertEquals(2, first.binding.sbStartingSpeed.seekBarProgress)
        assertEquals("Speed", first.binding.tvStartingSpeed.text.toString())

        first.binding.sbStartingSpeed.seekBarProgress = 3
        shadowOf(first.binding.sbStartingSpeed.seekBar).onSeekBarChangeListener.onStopTrackingTouch(first.binding.sbStartingSpeed.seekBar)
        idleUntil { impact.memory(0x4200) == listOf<Byte>(2, 0, 0, 0, 0, 2, 0, 10, 2, 6, 1, 0, 3, 1, 6, 1, 0, 1) }

        // Connected again, the impact's mode is read back and the setup shows it.
        val again = graph.connectTo(impact).selfTappingScrew()
        idleUntil { again.binding.sbStartingSpeed.seekBarProgress == 3 }
        assertEquals(1, again.binding.sbRampUp.seekBarProgress)
    }
}
