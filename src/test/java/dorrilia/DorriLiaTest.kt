package dorrilia

import app.drivecontrol.moveTo
import app.drivecontrol.setupScreen
import app.signin.idleUntil
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The saw's custom cut control, which the profile edit of a mode opens for its setup. */
@RunWith(RobolectricTestRunner::class)
class DorriLiaTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    init {
        // Builds a static settings list with one entry, with value 1, to attach to a feature.
        val static = { name: String -> listOf(mapOf("name" to name, "bytes" to listOf<Int>(), "value" to 1)) }
        // The tests below wait for slider maxima of 10 for Speed and 4 for Step, matching the
        // second argument each setting is given here.
        server.product(
            ProductId.G3Sawzall,
            setup(
                "Custom cut control", 1, 0x341, feature(0x103, "Cut brake") + ("staticSettings" to static("End of cut")),
                feature(0x102, "Max speed", setting("Speed", 10, 5)) + ("staticSettings" to static("Target")),
                feature(0x106, "Trigger ramp-up", setting("Step", 4, 2)),
            ),
        )
    }

    @Test
    fun aTriggerRampUpSetOnTheSawReachesItAndShowsWhenReadBack() {
        // Its first mode: custom cut control (setup 1), its cut brake off, its max speed at 5, its ramp-up at 2.
        val mode = { step: Int -> listOf<Byte>(1, 0, 0, 0, 0, 3, 0, 13, 1, 3, 0, 1, 2, 1, 0, 5, 1, 6, 1, 0, step.toByte()) }
        val saw = StandInTool(Mpbid(ProductId.G3Sawzall, 0x73)).apply { memory(0x4200, mode(2)) }

        val first = graph.setupScreen<DorriLiaFragment>(saw)
        // The test waits for the slider's maximum because it appears only once the saw's modes and
        // the server's setup are both loaded.
        idleUntil { first.binding.triggerRampUp.sbSetting.seekBarMax == 4 }
        assertEquals(2, first.binding.triggerRampUp.sbSetting.seekBarProgress)
        first.binding.triggerRampUp.moveTo(4)
        idleUntil { saw.memory(0x4200) == mode(4) }

        val again = graph.setupScreen<DorriLiaFragment>(saw)
        idleUntil { again.binding.triggerRampUp.sbSetting.seekBarMax == 4 }
        assertEquals(4, again.binding.triggerRampUp.sbSetting.seekBarProgress)
    }

    @Test
    fun aMaxSpeedSetOnTheSawReachesItAndItsCutBrakeShowsAsTheSawHoldsIt() {
        // Its first mode: custom cut control (setup 1), its cut brake on, its max speed at 3, its ramp-up at 2.
        val mode = { speed: Int -> listOf<Byte>(1, 0, 0, 0, 0, 3, 0, 13, 1, 3, 1, 1, 2, 1, 0, speed.toByte(), 1, 6, 1, 0, 2) }
        val saw = StandInTool(Mpbid(ProductId.G3Sawzall, 0x74)).apply { memory(0x4200, mode(3)) }

        val first = graph.setupScreen<DorriLiaFragment>(saw)
        idleUntil { first.binding.maxSpeed.sbSetting.seekBarMax == 10 }
        assertEquals(3, first.binding.maxSpeed.sbSetting.seekBarProgress)
        // The cut brake switch must show the state held in the saw's memory, not a default.
        assertTrue(first.binding.swCutBrake.isChecked)
        first.binding.maxSpeed.moveTo(7)
        idleUntil { saw.memory(0x4200) == mode(7) }

        val again = graph.setupScreen<DorriLiaFragment>(saw)
        idleUntil { again.binding.maxSpeed.sbSetting.seekBarMax == 10 }
        assertEquals(7, again.binding.maxSpeed.sbSetting.seekBarProgress)
    }
}
