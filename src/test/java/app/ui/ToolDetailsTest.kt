/*
 * Drives a tool from the nearby list into its connected screen, then checks the reads and writes
 * its connection answers and the firmware versions the details screen shows. connectedTo walks the
 * inventory list, its Nearby button and the nearby list, and reports the tool to the Bluetooth
 * scan only after the list fragment exists. answer idles until a Deferred completes, and
 * shownNodes and texts read the Compose semantics trees in the connected activity's window. Each
 * test uses the BackendServer built with the instance, which is closed after the test.
 */
package app.ui

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.device.request.devices.ToolCommandRegistry
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import app.sync.readBatteryLevel
import app.sync.readSerialNumber
import app.sync.readSoftwareVersion
import app.sync.unlockWithPassword
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.Result
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment

/** The connected tool's baseline reads and writes (app.sync) and its details screen (UiScreen), opened from its connected screen. */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class ToolDetailsTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * The product and serial that the scan reports, and the key under which graph.connectedTools
     * holds the connection.
     */
    private val drill = Mpbid(ProductId.G3DrillDriver, 0x1234)

    /** The connected screen of [tool], reached by tapping it in the nearby list, as the inventory list opens that. */
    private fun connectedTo(tool: StandInTool): ConnectedActivity {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // The nearby screen is started by intent, and Robolectric does not launch it, so its
        // activity is built from that intent on the next line.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // Reported only after the list fragment exists, so that the list is there to show the
        // device.
        graph.bluetoothScan.report(ScannedDevice(drill, "Site drill", tool = tool))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        // The adapter is null until the list is bound, and null counts as zero rows.
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
    }

    /**
     * getCompleted throws unless the Deferred has completed, so the looper is idled until
     * isCompleted holds.
     */
    private fun <T> Deferred<T>.answer(): T = also { idleUntil { isCompleted } }.getCompleted()

    /**
     * Unmerged semantics keep each text node on its own instead of merging it into its parent.
     */
    private fun ConnectedActivity.shownNodes(): List<SemanticsNode> = views(window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()

    private fun ConnectedActivity.texts() = shownNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    @Test
    fun theConnectedToolAnswersItsBatteryAndSerialAndTakesItsModulesPassword() {
        // The battery tag is set to answer 80 before the tool is connected.
        val tool = StandInTool(drill).apply { report(ToolCommandRegistry.ReadValues.batteryLevel.value, listOf(80)) }
        connectedTo(tool)
        val connection = graph.connectedTools.getValue(drill)

        assertEquals(80, connection.readBatteryLevel().answer().value)
        // The serial read back must equal the hex value of the scanned Mpbid.
        assertEquals(drill.hexValue, connection.readSerialNumber().answer().success()?.value)
        assertTrue(connection.unlockWithPassword("2468").answer() is Result.Success)
        // Passes if any frame sent to the tool ends with the four ASCII bytes of "2468".
        assertTrue(tool.received.any { frame -> frame.takeLast(4) == "2468".toByteArray().toList() })

        // A tool that holds no battery level answers none.
        tool.refusedTags += ToolCommandRegistry.ReadValues.batteryLevel.value
        // With the tag refused, the read still completes, with a null value instead of a failure.
        assertEquals(null, connection.readBatteryLevel().answer().value)
    }

    @Test
    fun theToolDetailsShowTheFirmwareVersionsThatTheToolAndItsModuleAnswer() {
        val tool = StandInTool(drill, firmwareVersion = "2.1.0.0").apply {
            report(ToolCommandRegistry.ConstantValues.firmwareVersionId.value, ToolCommandRegistry.ReadValues.firmwareVersionRead.value, listOf(3, 4, 0, 1))
        }
        val connected = connectedTo(tool)
        // Waited on so that the version read has finished before the screen is inspected.
        graph.connectedTools.getValue(drill).readSoftwareVersion().answer()
        // The connected screen reads the tool's firmware version; its Info opens the details.
        idleUntil { connected.shownNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_firmware_version" } }
        connected.shownNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "item_info_row" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { "2.1.0.0" in connected.texts() }

        assertTrue("3.4.0.1" in connected.texts())
        // The details opened this way show no Unpair text.
        assertTrue("Unpair" !in connected.texts())
    }
}
