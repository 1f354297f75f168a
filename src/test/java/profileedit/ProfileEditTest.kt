package profileedit

import android.widget.CheckedTextView
import app.signin.idleUntil
import app.signin.views
import kotlinx.coroutines.runBlocking
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.StandInTool
import ui.drilltwist.PermutationChoiceFragment

/** The profile edit of a Gen 3 drill's mode: the setup chosen for it, written to the drill and kept in the mode library. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    init {
        server.gen3Drill()
    }

    /** Its first and second modes: custom drive control (setup 1), its kickback control on at level 2. */
    private val customDrive = listOf<Byte>(1, 0, 0, 0, 0, 1, 0, 5, 3, 1, 1, 0, 2)
    private val drill = StandInTool(Mpbid(ProductId.G3DrillDriver, 0x61)).apply { memory(0x4200, customDrive); memory(0x4300, customDrive) }

    @Test
    fun theSetupChosenForTheSecondModeInTheModeLibraryIsWrittenToThatModeAndItsProfileKept() {
        val connected = graph.connectTo(drill)
        val edit = connected.profileEdit(2)
        idleUntil { edit.binding.setupList.childCount == 2 }
        assertEquals(listOf("Custom drive control", "Twist bit"), views(edit.binding.setupList).filterIsInstance<CheckedTextView>().map { it.text.toString() }.toList())

        // The twist bit's screen opens in place of the profile edit; back returns to it.
        edit.binding.setupList.getChildAt(1).performClick()
        idleUntil { connected.supportFragmentManager.fragments.any { it is PermutationChoiceFragment } }
        connected.onBackPressedDispatcher.onBackPressed()
        idleUntil { edit.newBinding != null }
        edit.binding.profileName.setText("Deck screws")
        edit.binding.saveProfile.performClick()

        // The second mode holds the twist bit with its defaults: its bit speeds, trigger ramp-up and kickback control.
        idleUntil { drill.memory(0x4300)?.first() == 2.toByte() }
        assertEquals(listOf<Byte>(2, 0, 0, 0, 0, 3, 0, 19, 3, 2, 1, 0, 2, 0, 3, 0, 15, 1, 6, 1, 0, 1, 3, 1, 1, 0, 1), drill.memory(0x4300))
        assertEquals(customDrive, drill.memory(0x4200))
        idleUntil { !runBlocking { graph.toolProfiles.canSaveProfileWithName(ProductId.G3DrillDriver, "Deck screws") } }
    }
}
