/*
 * Connects a StandInTool through the inventory list and the nearby list, then works the connected
 * screen's Compose controls by their test tags and checks what the tool holds afterwards.
 * connectTo returns only once the lock switch node exists. node searches every Compose root among
 * the window's views for a tag, tap invokes that node's OnClick action, and lockShown reads the
 * switch's toggleable state. Tags added to the tool's refusedTags make it reject those writes,
 * which lets one test reach the failure dialog and its Retry.
 */
package app.ui.security

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.device.request.devices.ToolCommandRegistry
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import kotlinx.coroutines.runBlocking
import modelibrary.ModeLibraryScreen
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.settings.main.texts
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment

/** The connected tool screen's table (app.ui.security), its lock switch and its blink, and its mode library, on a tool connected from the nearby tools. */
@RunWith(RobolectricTestRunner::class)
class ToolSecurityTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * Product and serial shared by the lock tests; the blink and mode library tests build tools of
     * other products.
     */
    private val drill = Mpbid(ProductId.G3DrillDriver, 0x1234)
    /**
     * The tag under which the tool keeps its lock state, read back with valueOf.
     */
    private val lockState = ToolCommandRegistry.ReadValues.lockState.value

    /** The tool's screen, opened by tapping it in the nearby list that the inventory list opens. */
    private fun connectTo(tool: StandInTool): ConnectedActivity {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // Uses the tool's own Mpbid, so each product is scanned as itself.
        graph.bluetoothScan.report(ScannedDevice(tool.mpbid, "Site tool", tool = tool))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
            .also { connected -> idleUntil { connected.node("lock_switch") != null } }
    }

    private fun ConnectedActivity.node(tag: String) = views(window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Either !! throws if the tag is not shown or its node has no click action.
     */
    private fun ConnectedActivity.tap(tag: String) = node(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Indexing config throws if the node carries no toggleable state.
     */
    private fun ConnectedActivity.lockShown() = node("lock_switch")!!.config[SemanticsProperties.ToggleableState]

    @Test
    fun lockingTheToolFromItsScreenLocksItAndTheSwitchShowsIt() {
        val tool = StandInTool(drill)
        val connected = connectTo(tool)

        connected.tap("lock_switch")
        idleUntil { connected.lockShown() == ToggleableState.On }

        // A locked tool holds the single byte 1 under the lock state tag.
        assertEquals(listOf<Byte>(1), tool.valueOf(lockState))
    }

    @Test
    fun aLockThatTheToolRefusesLeavesItUnlockedAndItsRetryLocksIt() {
        // The tool refuses the lock write, so the screen has to report the failure.
        val tool = StandInTool(drill).apply { refusedTags += lockState }
        val connected = connectTo(tool)

        connected.tap("lock_switch")
        idleUntil { dialogNodes().isNotEmpty() }

        assertEquals(listOf("Lock not changed", "The tool did not take the change of its lock.", "Retry"), dialogNodes().texts())
        // The switch stays Off after the refused write.
        assertEquals(ToggleableState.Off, connected.lockShown())
        // Clearing the refused tags before Retry lets the second write go through.
        tool.refusedTags.clear()
        tap(dialogNodes(), "Retry")
        idleUntil { connected.lockShown() == ToggleableState.On }
        assertEquals(listOf<Byte>(1), tool.valueOf(lockState))
    }

    @Test
    fun theBlinkButtonHasTheToolBlinkAndShowsItsProgressUntilTheToolAnswers() {
        val hammer = StandInTool(Mpbid(ProductId.M18RotaryHammer, 0x51))
        val connected = connectTo(hammer)
        // Reads what the tool holds under the device id and the identify tag; null until something
        // is written there.
        val identify = { hammer.valueOf(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.identifyRead.value) }

        connected.tap("blink_button")
        // Waits both for the identify write and for the blink button to be shown once more.
        idleUntil { identify() != null && connected.node("blink_button") != null }

        assertEquals(ToolCommandRegistry.WriteValues.identifyWrite.value.bytes, identify())
        // Once the tool has answered, no progress indicator is shown.
        assertEquals(null, connected.node("progress_indicator"))
    }

    @Test
    fun theModeLibraryOpensFromTheScreenWithAProfileOfTheToolsProduct() {
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x46))
        val connected = connectTo(wrench)

        connected.tap("connected_tool_mode_library")
        idleUntil { connected.supportFragmentManager.fragments.any { it is ModeLibraryScreen } }

        // Once the mode library is open, the name "Default" cannot be saved for this product.
        assertEquals(false, runBlocking { graph.toolProfiles.canSaveProfileWithName(ProductId.G4MtiwHalfInRing, "Default") })
    }
}
