package onekey.openlink.connected

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.dialogTexts
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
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
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment

/** Connecting to a tool from the nearby tools (NearbyActivity) and its connected screen (ConnectedActivity). */
@RunWith(RobolectricTestRunner::class)
class ConnectedToolTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private val drill = Mpbid(ProductId.G3DrillDriver, 0x1234)

    /** The nearby list with the drill in it, as the inventory list's navigator opens it. */
    private fun nearbyListWith(tool: StandInTool): NearbyListFragment {
        val list = graph.openInventoryList()
        list.viewModel.sendViewEffect(list.viewModel.navigation.getAlertsFlow())
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        graph.bluetoothScan.report(ScannedDevice(drill, "Site drill", tool = tool))
        return nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single().also { screen ->
            idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        }
    }

    private fun NearbyListFragment.tapTheTool() = binding.lvNearbyTools.performItemClick(null, 0, 0)

    private fun ConnectedActivity.shown(tag: String) = views(window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString()

    @Test
    fun tappingANearbyToolConnectsToItAndItsScreenShowsWhatItReads() {
        val list = nearbyListWith(StandInTool(drill, firmwareVersion = "2.4.0.1"))

        list.tapTheTool()
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val connected = Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { connected.shown("connected_tool_firmware_version") != null }

        assertEquals("Firmware version: 2.4.0.1", connected.shown("connected_tool_firmware_version"))
        assertEquals("Product: 0301", connected.shown("connected_tool_product"))
        assertEquals("Serial number: 4660", connected.shown("connected_tool_serial_number"))
        assertEquals("Connected", connected.shown("connected_tool_connection"))
    }

    @Test
    fun aToolThatRefusesTheConnectionLeavesTheListWithTheReason() {
        val list = nearbyListWith(StandInTool(drill).apply { refusesConnection = true })

        list.tapTheTool()
        idleUntil { dialogTexts().isNotEmpty() }

        assertEquals(listOf("Unable to connect", "The tool did not take the connection. Bring it close and try again.", "OK"), dialogTexts())
        assertEquals(null, shadowOf(list.requireActivity()).peekNextStartedActivity())
    }
}
