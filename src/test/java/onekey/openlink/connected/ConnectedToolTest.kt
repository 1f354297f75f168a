/*
 * Robolectric tests that connect to StandInTool devices through the inventory list, the nearby
 * list and ConnectedActivity. They check what the Compose screen shows, what the tool holds and
 * what the BackendServer receives. nearbyListWith opens the nearby activity and reports one
 * device. connectTo taps it, builds ConnectedActivity from the started intent and waits for the
 * firmware line. node, shown, tap and texts search every Compose root under the window's decor
 * view through the unmerged semantics trees, by test tag or text. The tests cover reading values,
 * the frame log, data-log upload, mode reset, a refused connection and firmware updates.
 */
package onekey.openlink.connected

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.device.request.devices.ToolCommandRegistry
import com.ralvalia.onekey.openlink.connected.refactor.tool.M18RotaryHammerImpl
import com.ralvalia.onekey.openlink.connected.refactor.tool.modes.ToolModesManagerImpl
import androidx.compose.ui.semantics.getOrNull
import app.signin.dialogTexts
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelFragment
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.ToolBackend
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

    /**
     * The serial 0x1234 is 4660 in decimal, which is how the screen shows it below.
     */
    private val drill = Mpbid(ProductId.G3DrillDriver, 0x1234)

    /** The nearby list with the drill in it, as the inventory list's navigator opens it. */
    private fun nearbyListWith(tool: StandInTool): NearbyListFragment {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // The click only queues an intent; peek waits for it without consuming it, since
        // nextStartedActivity does.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // The device carries the StandInTool, so a tap on its row connects to that tool.
        graph.bluetoothScan.report(ScannedDevice(tool.mpbid, "Site tool", tool = tool))
        // Waits for exactly one row, so tapTheTool's position 0 is this tool.
        return nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single().also { screen ->
            idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        }
    }

    /**
     * Clicks row 0 with no view and an id of 0; the list's item-click handling goes by the
     * position.
     */
    private fun NearbyListFragment.tapTheTool() = binding.lvNearbyTools.performItemClick(null, 0, 0)

    /**
     * Searches unmerged trees, so a tag on a child of a merged node is still found. The first
     * match is taken, and the result is null when no root holds the tag.
     */
    private fun ConnectedActivity.node(tag: String) = views(window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /**
     * Joins all of the node's Text entries. It gives null when the node is missing or has no text,
     * which the waits read as not shown yet.
     */
    private fun ConnectedActivity.shown(tag: String) = node(tag)?.config?.getOrNull(SemanticsProperties.Text)?.joinToString()

    /**
     * Runs the node's OnClick action directly. The !! operators throw when the tag is absent or
     * has no click action.
     */
    private fun ConnectedActivity.tap(tag: String) = node(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Collects every node's texts in tree order; nodes without Text add nothing.
     */
    private fun ConnectedActivity.texts() = views(window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()

    /** The tool's screen, opened by tapping the tool in the nearby list, once it shows what the tool runs. */
    private fun connectTo(tool: StandInTool): ConnectedActivity {
        val list = nearbyListWith(tool)
        list.tapTheTool()
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        // ConnectedActivity is built from the captured intent, as the nearby activity is.
        val connected = Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        // The firmware line shows only once values are read from the tool, so every test starts
        // from a screen that shows them.
        idleUntil { connected.shown("connected_tool_firmware_version") != null }
        return connected
    }

    @Test
    fun tappingANearbyToolConnectsToItAndItsScreenShowsWhatItReads() {
        val connected = connectTo(StandInTool(drill, firmwareVersion = "2.4.0.1"))

        assertEquals("Firmware version: 2.4.0.1", connected.shown("connected_tool_firmware_version"))
        assertEquals("Product: 0301", connected.shown("connected_tool_product"))
        // 0x1234 in hex is 4660 in decimal.
        assertEquals("Serial number: 4660", connected.shown("connected_tool_serial_number"))
        assertEquals("Connected", connected.shown("connected_tool_connection"))
    }

    @Test
    fun theConnectionLogShowsTheFramesThatTheLinkSentToTheTool() {
        val tool = StandInTool(drill, firmwareVersion = "2.4.0.1")
        val connected = connectTo(tool)

        connected.tap("tool_bar_log_button")
        // The log's rows show once its list is laid out anew.
        idleUntil {
            // Each pass requests a layout on every Compose root and advances the clock 100 ms,
            // repeating until a row starting with "> " appears.
            views(connected.window.decorView).filterIsInstance<RootForTest>().forEach { (it as android.view.View).requestLayout() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            connected.texts().any { it.startsWith("> ") }
        }

        assertTrue("This tool keeps no data log." in connected.texts())
        // The first frame that the tool received, in hex after "> ", must be among the log's
        // texts.
        assertTrue("> " + units.toHex(tool.received.first()) in connected.texts())
    }

    @Test
    fun aWrenchsDataLogIsUploadedToTheBackendWhenItConnects() {
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x42)).apply {
            // The log has definitions 7→2 and 9→1, plus three events of three bytes each.
            dataLog(listOf(7 to 2, 9 to 1), listOf(listOf(0, 10, 1), listOf(0, 20, 2), listOf(1, 0, 3)))
        }
        connectTo(wrench)
        // Read afresh on each call because the upload lands after connectTo returns.
        val log = { server.tools.dataLogs[wrench.mpbid.hexValue] }
        idleUntil { log()?.events?.size == 3 }

        assertEquals(mapOf(7 to 2, 9 to 1), log()!!.definitions)
        // Events are keyed by position, and each byte becomes two hex digits: 0,10,1 → "000A01",
        // 0,20,2 → "001402", 1,0,3 → "010003".
        assertEquals(mapOf(0 to "000A01", 1 to "001402", 2 to "010003"), log()!!.events)
    }

    @Test
    fun onlyTheEventsAfterTheLastOneThatTheBackendHoldsAreUploaded() {
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInPin, 0x43)).apply {
            dataLog(listOf(7 to 1), listOf(listOf(1), listOf(2), listOf(3)))
        }
        // The backend already holds events 0 and 1, with values unlike the tool's 1 and 2.
        server.tools.dataLogs[wrench.mpbid.hexValue] = ToolBackend.DataLog().apply { events += mapOf(0 to "AA", 1 to "BB") }
        connectTo(wrench)
        // Waits for a third event, which only the upload can add.
        idleUntil { server.tools.dataLogs.getValue(wrench.mpbid.hexValue).events.size == 3 }

        // Only the tool's third event, byte 3, is sent, as "03" under key 2. "AA" and "BB" stay,
        // so the first two events were not sent again.
        assertEquals(mapOf(0 to "AA", 1 to "BB", 2 to "03"), server.tools.dataLogs.getValue(wrench.mpbid.hexValue).events)
    }

    @Test
    fun aRotaryHammerReadsItsSensitivityAndCyclerWhenItConnects() {
        val hammer = StandInTool(Mpbid(ProductId.M18RotaryHammer, 0x51)).apply {
            report(ToolCommandRegistry.ReadValues.sdsSensitivity.value, listOf(1))
            // Both values are 1: the test expects sensitivity level 1 and the cycler enabled.
            report(ToolCommandRegistry.ReadValues.sdsCycler.value, listOf(1))
        }
        connectTo(hammer)
        val tool = graph.connectedTools.getValue(hammer.mpbid) as M18RotaryHammerImpl
        // The values are read only after initialized turns true.
        idleUntil { tool.initialized.value }

        assertEquals(1, tool.sensitivityLevelValue.value)
        assertEquals(true, tool.sensitivityCycleEnabledState.value)
    }

    @Test
    fun resettingAWrenchsModesWritesTheDefaultSetupToTheModeThatHoldsAnother() {
        // Builds a setup entry whose interfaceId is 0x400 plus the setup id, for example 0x401 for
        // setup 1.
        val setup = { id: Int, name: String -> mapOf("name" to name, "setupId" to id, "interfaceId" to 0x400 + id, "primarySetupFeatures" to listOf<Int>(),
            "optionalSetupFeatures" to listOf<Int>(), "supportedMeasures" to 0, "minimumClientVersion" to 0) }
        // The torque range setup's features, as the wrench's tool data gives them: the torque range and the indicator LED.
        val torqueRange = listOf(0x402 to "Torque range", 0x403 to "Indicator LED").map { (id, name) ->
            mapOf("featureId" to id, "isEnabledByDefault" to true, "name" to name, "wirelessFeatureId" to "%04X".format(id),
                "staticSettings" to listOf<Any>(), "settings" to listOf<Any>())
        }
        // The impact mode's features: its max speed, impact counting and bolt removal (each with a setting from 0 to 100
        // at 60), the direction lock and the indicator LED.
        val speed = mapOf("name" to "Speed", "bytes" to listOf<Int>(), "uiLow" to null, "uiHigh" to null, "low" to 0, "high" to 100,
            "increment" to 1, "default" to 60, "alternateSettings" to mapOf<String, Any>())
        // 0x404, 0x203 and 0x201 each get the speed setting; 0x405 and 0x403 get only the static
        // one.
        val impactMode = listOf(0x404, 0x203, 0x201, 0x405, 0x403).map { id ->
            mapOf("featureId" to id, "isEnabledByDefault" to true, "name" to "%04X".format(id), "wirelessFeatureId" to "%04X".format(id),
                "staticSettings" to listOf(mapOf("name" to "Static", "bytes" to listOf<Int>(), "value" to 0)),
                "settings" to if (id in setOf(0x404, 0x203, 0x201)) listOf(speed) else listOf<Any>())
        }
        // The wrench's tool data has three setups, and four default mode setups (4200 to 4500),
        // each naming setup 1 on interface 0x401.
        server.tools.featureItems += mapOf(
            "productId" to ProductId.G4MtiwHalfInRing.value, "featureSetVersion" to 1, "isDefault" to true, "ixdaVexId" to 0, "eventsPerServicePeriod" to 0,
            "setups" to listOf(setup(0, "Global"), setup(1, "Custom drive control") + ("features" to impactMode), setup(2, "Torque range") + ("features" to torqueRange)),
            "defaultModeSetups" to listOf("4200", "4300", "4400", "4500").map {
                mapOf("modeAddress" to it, "interfaceId" to 0x401, "setupId" to 1, "name" to "Custom drive control", "features" to listOf<Any>())
            },
        )
        // The first mode holds the torque range setup, the others nothing.
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x46)).apply { memory(0x4200, listOf(2, 0, 0, 0, 0, 0, 0, 0)) }
        val connected = connectTo(wrench)
        // single() fails unless exactly one EvnoRelFragment is present.
        val modes = connected.supportFragmentManager.fragments.filterIsInstance<EvnoRelFragment>().single().viewModel.toolModesManager
        // Waits for the first read of the modes, so that the reset acts on the setup ids that the
        // wrench reported.
        idleUntil { (modes as ToolModesManagerImpl).initialModeReadFinished.state.value }

        connected.tap("connected_tool_default_modes")
        // The reset writes setup 1 as the first byte at 0x4200, replacing the torque range setup's
        // 2.
        idleUntil { wrench.memory(0x4200)?.first() == 1.toByte() }

        assertEquals(listOf<Byte>(1, 0, 0, 0, 0, 0, 0, 0), wrench.memory(0x4200))
        // 0x4300 held nothing before and still holds nothing, so no write reached it.
        assertEquals(null, wrench.memory(0x4300))
    }

    @Test
    fun aToolThatRefusesTheConnectionLeavesTheListWithTheReason() {
        val list = nearbyListWith(StandInTool(drill).apply { refusesConnection = true })

        // The tap tries to connect, and the tool refuses.
        list.tapTheTool()
        idleUntil { dialogTexts().isNotEmpty() }

        assertEquals(listOf("Unable to connect", "The tool did not take the connection. Bring it close and try again.", "OK"), dialogTexts())
        // No activity was started, so the screen stays on the nearby list.
        assertEquals(null, shadowOf(list.requireActivity()).peekNextStartedActivity())
    }

    @Test
    fun theBackendsNewerFirmwareSentToTheToolLeavesItOnTheNewVersion() {
        server.tools.firmware[ProductId.G3DrillDriver.value] = ToolBackend.FirmwareImage("2.5.0.0", "drill-2.5.bin")
        val tool = StandInTool(drill, firmwareVersion = "2.4.0.1")
        val connected = connectTo(tool)
        idleUntil { connected.shown("update_card_text") == "Firmware 2.5.0.0 is available" }

        connected.tap("update_card_button")
        // The firmware line changes only once the tool reports the new version.
        idleUntil { connected.shown("connected_tool_firmware_version") == "Firmware version: 2.5.0.0" }

        assertEquals("Updated to firmware 2.5.0.0", connected.shown("update_card_text"))
        assertEquals(listOf<Byte>(2, 5, 0, 0), tool.valueOf(ToolCommandRegistry.ReadValues.toolFirmwareVersion.value))
    }

    @Test
    fun anImageThatTheToolRefusesLeavesItOnItsVersionAndTheCardSaysSo() {
        server.tools.firmware[ProductId.G3DrillDriver.value] = ToolBackend.FirmwareImage("2.5.0.0", "drill-2.5.bin")
        // Refusing the OTA chunk tag makes the tool reject the image's chunks.
        val tool = StandInTool(drill, firmwareVersion = "2.4.0.1").apply { refusedTags += ToolCommandRegistry.ReadValues.otaChunkValue.value }
        val connected = connectTo(tool)
        // Waits for the button to appear, whatever the card's text.
        idleUntil { connected.node("update_card_button") != null }

        connected.tap("update_card_button")
        idleUntil { connected.shown("update_card_text") == "The firmware update did not go through" }

        assertEquals("Firmware version: 2.4.0.1", connected.shown("connected_tool_firmware_version"))
        // The tool still holds 2,4,0,1, so no version was written.
        assertEquals(listOf<Byte>(2, 4, 0, 1), tool.valueOf(ToolCommandRegistry.ReadValues.toolFirmwareVersion.value))
    }
}
