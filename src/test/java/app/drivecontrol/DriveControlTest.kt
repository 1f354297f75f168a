package app.drivecontrol

import app.drivecontrol.setup2.DriveControlSetupFragment
import app.signin.idleUntil
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profileedit.feature
import profileedit.product
import profileedit.setting
import profileedit.setup
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.StandInTool

/** The high-torque wrenches' custom drive controls, which the profile edit of a mode opens for its setup. */
@RunWith(RobolectricTestRunner::class)
class DriveControlTest {
    /**
     * JUnit makes a new instance of the class for every test method, so each test gets its own
     * server and the products and memory it sets up.
     */
    private val server = BackendServer()
    /**
     * The app's component graph is built against this server, so every screen opened through it
     * talks to this backend.
     */
    private val graph = server.graph()

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun stop() = server.close()

    @Test
    fun aMaxSpeedSetOnTheOneInchWrenchReachesItAndShowsWhenReadBack() {
        server.product(
            ProductId.G3HighTorqueImpactWrenchOneInchRing,
            setup(
                "Custom drive control", 1, 0x333, feature(0x207, "Max speed", setting("Speed", 10, 5)),
                feature(0x208, "Adaptive output", setting("Speed", 10, 5)), feature(0x201, "Bolt removal", setting("Speed", 10, 5)),
                feature(0x203, "Custom torque", setting("Count", 10, 5)), feature(0x106, "Trigger ramp-up", setting("Step", 4, 2)),
            ),
        )
        // Its first mode: custom drive control (setup 1), its max speed at 5 and its custom torque off.
        val mode = { speed: Int -> listOf<Byte>(1, 0, 0, 0, 0, 5, 0, 27, 2, 7, 1, 0, speed.toByte(), 2, 8, 1, 0, 5, 0, 5, 2, 1, 1, 0, 5, 2, 3, 0, 0, 5, 1, 6, 1, 0, 2) }
        // The memory is written before the screen opens, so the screen's first read finds a max
        // speed of 5.
        val wrench = StandInTool(Mpbid(ProductId.G3HighTorqueImpactWrenchOneInchRing, 0x71)).apply { memory(0x4200, mode(5)) }

        val first = graph.setupScreen<DriveControlFragment>(wrench)
        // Waits until the bar has its maximum of 10 before reading the progress, so the assertion
        // sees the loaded setting and not the bar's initial state.
        idleUntil { first.binding.maxSpeed.sbSetting.seekBarMax == 10 }
        assertEquals(5, first.binding.maxSpeed.sbSetting.seekBarProgress)
        // moveTo sets the progress and fires the stop-tracking callback, which is the event the
        // screen reacts to.
        first.binding.maxSpeed.moveTo(8)
        // Compares the whole list, so the wait ends only if the byte became 8 and every other byte
        // kept its stored value.
        idleUntil { wrench.memory(0x4200) == mode(8) }

        // A second, separate screen, so the 8 it shows has to come from the wrench and not from
        // the first screen's state.
        val again = graph.setupScreen<DriveControlFragment>(wrench)
        idleUntil { again.binding.maxSpeed.sbSetting.seekBarMax == 10 }
        assertEquals(8, again.binding.maxSpeed.sbSetting.seekBarProgress)
    }

    @Test
    fun aBoltRemovalSpeedSetOnTheSevenSixteenthsWrenchReachesItAndShowsWhenReadBack() {
        // Two static settings, each with no bytes and the value 1. They are attached to the Bolt
        // removal feature through the `+ ("staticSettings" to statics)` pair.
        val statics = listOf(mapOf("name" to "Non-impacting", "bytes" to listOf<Int>(), "value" to 1), mapOf("name" to "Fastening", "bytes" to listOf<Int>(), "value" to 1))
        server.product(
            ProductId.G3HighTorqueImpactSevenSixteenth,
            setup(
                "Custom drive control", 1, 0x334, feature(0x207, "Max speed", setting("Speed", 10, 5)),
                feature(0x202, "Bolt removal", setting("Reverse", 10, 4), setting("Starting", 10, 3), setting("Fastening", 10, 6)) + ("staticSettings" to statics),
                feature(0x106, "Trigger ramp-up", setting("Step", 4, 2)),
            ),
        )
        // Its first mode: custom drive control (setup 1), its bolt removal on with its reverse speed at 4.
        val mode = { reverse: Int -> listOf<Byte>(1, 0, 0, 0, 0, 3, 0, 19, 2, 7, 1, 0, 5, 2, 2, 1, 0, reverse.toByte(), 0, 3, 0, 6, 1, 6, 1, 0, 2) }
        val wrench = StandInTool(Mpbid(ProductId.G3HighTorqueImpactSevenSixteenth, 0x72)).apply { memory(0x4200, mode(4)) }

        val first = graph.setupScreen<DriveControlSetupFragment>(wrench)
        idleUntil { first.binding.boltRemoval.sbSetting.seekBarMax == 10 }
        assertEquals(4, first.binding.boltRemoval.sbSetting.seekBarProgress)
        // Moves the reverse speed from 4 to 7. The wait below expects mode(7), with every other
        // byte unchanged.
        first.binding.boltRemoval.moveTo(7)
        idleUntil { wrench.memory(0x4200) == mode(7) }

        // Reopened so that the 7 asserted next is read from the wrench's memory.
        val again = graph.setupScreen<DriveControlSetupFragment>(wrench)
        idleUntil { again.binding.boltRemoval.sbSetting.seekBarMax == 10 }
        assertEquals(7, again.binding.boltRemoval.sbSetting.seekBarProgress)
    }
}
