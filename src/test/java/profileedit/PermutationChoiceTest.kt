package profileedit

import android.widget.RadioButton
import app.signin.idleUntil
import app.signin.views
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.StandInTool
import ui.drilltwist.PermutationChoiceFragment

/** A Gen 3 drill's twist bit setup, opened from the profile edit of its mode, with its kickback control. */
@RunWith(RobolectricTestRunner::class)
class PermutationChoiceTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    init {
        server.gen3Drill()
    }

    /** A drill whose first mode holds the twist bit (setup 2) with its kickback control at [kickback]. */
    private fun drill(kickback: Byte) = StandInTool(Mpbid(ProductId.G3DrillDriver, 0x63))
        .apply { memory(0x4200, listOf(2, 0, 0, 0, 0, 3, 0, 19, 3, 2, 1, 0, 2, 0, 3, 0, 15, 1, 6, 1, 0, 1, 3, 1, 1, 0, kickback)) }

    /** The twist bit setup of the first mode, chosen in the list of its profile edit on the drill's connected screen. */
    private fun ConnectedActivity.twistBit(): PermutationChoiceFragment {
        val edit = profileEdit()
        idleUntil { edit.binding.setupList.childCount == 2 }
        edit.binding.setupList.getChildAt(1).performClick()
        idleUntil { supportFragmentManager.fragments.filterIsInstance<PermutationChoiceFragment>().singleOrNull()?.newBinding?.sbHighSpeed?.seekBarMax == 20 }
        return supportFragmentManager.fragments.filterIsInstance<PermutationChoiceFragment>().single()
    }

    private fun PermutationChoiceFragment.checked() = views(binding.rgKickback).filterIsInstance<RadioButton>().filter { it.isChecked }.map { it.text.toString() }.toList()

    @Test
    fun aKickbackLevelChosenOnTheSetupReachesTheToolAndShowsWhenReadBack() {
        val drill = drill(1)
        val first = graph.connectTo(drill).twistBit()
        idleUntil { first.checked() == listOf("Minimal kickback") }
        assertEquals("Twist (brushless)", first.binding.tvSpeedOptimization.text.toString())
        assertEquals("High speed 15", first.binding.tvHighSpeed.text.toString())

        views(first.binding.rgKickback).filterIsInstance<RadioButton>().single { it.text == "Normal kickback" }.performClick()
        idleUntil { drill.memory(0x4200)?.last() == 2.toByte() }

        // Connected again, the drill's mode is read back and the setup shows it.
        val again = graph.connectTo(drill).twistBit()
        idleUntil { again.checked() == listOf("Normal kickback") }
        assertEquals("Normal kickback", again.binding.tvKickback.text.toString())
    }

    @Test
    fun aKickbackLevelOutsideTheToolDatasRangeShowsAsAnErrorWithNoPresetChosen() {
        val first = graph.connectTo(drill(7)).twistBit()
        idleUntil { first.binding.tvKickback.text.toString() == "Error" }
        assertEquals(emptyList<String>(), first.checked())
    }
}
