package evnorel.alerts

import android.content.Intent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.device.request.devices.ToolCommandRegistry
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.BaselineToolAlertProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.UsageStatus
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
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment

/** The connected tool's alerts (AlertsScreen), opened from its connected screen, as the tool reports them. */
@RunWith(RobolectricTestRunner::class)
class AlertsTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * The same drill serial is used by the first and third tests; each test still has its own
     * server and graph.
     */
    private val drill = Mpbid(ProductId.G3DrillDriver, 0x1234)

    /** The connected screen of [tool], reached by tapping it in the nearby list, as the inventory list opens that. */
    private fun connectedTo(tool: StandInTool): ConnectedActivity {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // Robolectric only records a started activity, so the test waits for the intent and then
        // builds the activity from it.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // Unlike the legacy management path, the scanned tool carries no legacy flag, and its tap
        // is expected to start ConnectedActivity.
        graph.bluetoothScan.report(ScannedDevice(tool.mpbid, "Site drill", tool = tool))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        // Waits until the list holds exactly this one tool, so the click at position 0 reaches it.
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
    }

    /**
     * Uses the unmerged tree, so each text is its own node instead of being folded into its
     * clickable parent; tests then climb from a text node to find the click action.
     */
    private fun ConnectedActivity.shownNodes(): List<SemanticsNode> = views(window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()

    /**
     * Flattens every node's Text list into plain strings; nodes with no text add nothing.
     */
    private fun ConnectedActivity.texts() = shownNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    @Test
    fun anAlertThatTheToolReportsShowsOnItsAlertsScreenWhoseSupportActionDialsSupport() {
        val tool = StandInTool(drill).apply {
            // The tool answers the alerts read with a single byte, the sensor malfunction code.
            report(ToolCommandRegistry.ReadValues.toolAlerts.value, listOf(BaselineToolAlertProvider.SENSOR_MALFUNCTION.toByte()))
        }
        val connected = connectedTo(tool)
        // The alerts entry appears only once the connected screen has composed it; its click is
        // then run directly as a semantics action.
        idleUntil { connected.shownNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_alerts" } }

        connected.shownNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_alerts" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The test waits for the alert's title, and only then checks the body text below.
        idleUntil { "Tool needs service" in connected.texts() }

        // Only the end of the body is matched, not its opening words.
        assertTrue(connected.texts().any { it.endsWith("has detected a sensor malfunction.") })

        // Its support action dials support.
        connected.shownNodes().first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Contact support" }
        }.let { text -> generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(connected).peekNextStartedActivity() != null }
        val dial = shadowOf(connected).nextStartedActivity
        // Action and address are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_DIAL to "tel:555-0100", dial.action to dial.dataString)
    }

    @Test
    fun aGen4WrenchsAlmostFullDataLoggerShowsAndItsClearReachesTheTool() {
        val usageStatus = ToolCommandRegistry.ReadValues.usageStatus.value
        // The wrench answers the usage status read with the single Warn byte.
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x47)).apply { report(usageStatus, listOf(UsageStatus.Warn.value.toByte())) }
        val connected = connectedTo(wrench)
        idleUntil { connected.shownNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_alerts" } }

        connected.shownNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_alerts" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { "Tool almost full" in connected.texts() }

        connected.shownNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Clear" } }
            .let { text -> generateSequence(text) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The alert leaves the screen after Clear. The assertion below then checks that the tool
        // itself now holds the WarnIgnored value.
        idleUntil { "Tool almost full" !in connected.texts() }

        assertEquals(listOf(UsageStatus.WarnIgnored.value.toByte()), wrench.valueOf(usageStatus))
    }

    @Test
    fun aToolThatAnswersNoAlertsShowsNoneAndTheWayToSupport() {
        // The tool reports no values at all.
        val connected = connectedTo(StandInTool(drill))
        idleUntil { connected.shownNodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_alerts" } }

        connected.shownNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_alerts" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // "Contact support" must show even though the tool reported no alerts.
        idleUntil { "Contact support" in connected.texts() }

        // None of the three alert titles may appear for a tool that reported nothing.
        assertTrue(listOf("Tool needs service", "Tool almost full", "Tool nearing end of life").none { it in connected.texts() })
    }
}
