/*
 * Drives the app under Robolectric against a local BackendServer and a StandInTool reported by the
 * Bluetooth scan: it opens the inventory list, follows the nearby list to the connected screen,
 * then opens the advanced settings there. Each step builds the next activity by hand from the
 * intent the previous one started, since Robolectric only records started activities. Compose UI
 * is found through unmerged semantics nodes, by test tag, text or content description, and is
 * driven by invoking the nodes' semantics actions. The server is closed after each test.
 */
package recalibration.timer

import android.os.Looper
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.device.request.devices.ToolCommandRegistry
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
import settings.AdvancedSettingsFragment
import stubs.backend.BackendServer
import stubs.backend.graph
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment
import java.time.Duration

/** A Gen4 wrench's recalibration timer, on the advanced settings that its connected screen opens. */
@RunWith(RobolectricTestRunner::class)
class RecalibrationTimerTest {
    /**
     * Declared before graph because graph points the app's API base URL at this server, and
     * properties initialise in order.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * The tool that the scan reports; the first test later reads back what the screen wrote into
     * it.
     */
    private val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x46))

    /** The connected screen of the wrench, reached by tapping it in the nearby list, as the inventory list opens that. */
    private fun connected(): ConnectedActivity {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity on the next
        // line can take it once it exists.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // Reported only once the nearby list fragment is attached; the adapter count then reaching
        // 1 shows the wrench is listed.
        graph.bluetoothScan.report(ScannedDevice(wrench.mpbid, "Site wrench", tool = wrench))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        // Position 0 is the single row, the wrench.
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
    }

    /**
     * Walks every Compose root in the window and flattens its unmerged tree, so each node keeps
     * its own tag and text rather than merging into a parent.
     */
    private fun ConnectedActivity.shownNodes(): List<SemanticsNode> = views(window.decorView).filterIsInstance<RootForTest>()
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()

    /**
     * lastOrNull picks the latest node in the walk when a tag repeats, and gives null while the
     * tagged node is not composed yet, which the idleUntil calls wait on.
     */
    private fun ConnectedActivity.node(tag: String) = shownNodes().lastOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun ConnectedActivity.texts() = shownNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Opens the advanced settings from the connected screen and waits for the timer's read of the tool. */
    private fun ConnectedActivity.openAdvancedSettings(shows: String) {
        idleUntil { node("connected_tool_advanced_settings") != null }
        node("connected_tool_advanced_settings")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The wait ends only when the given text shows, such as the timer's title or a count like
        // 0 of 1200, so the settings have read the tool first.
        idleUntil { supportFragmentManager.fragments.any { it is AdvancedSettingsFragment } && shows in texts() }
    }

    @Test
    fun aLimitSetOnTheScreenReachesTheToolAndShowsWhenReadBack() {
        val screen = connected()
        screen.openAdvancedSettings("Recalibration timer")

        // Turned on, the timer takes its default limit; a limit typed in its range replaces it.
        screen.node("recalibration_timer_toggle_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The limit field is composed only after the toggle turns the timer on.
        idleUntil { screen.node("tool_value_application_limit_title") != null }
        screen.node("tool_value_application_limit_title")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1200"))
        // The two registry values whose pair the wrench is asked for below.
        val timer = ToolCommandRegistry.ConstantValues.recalibrationTimer.value
        val state = ToolCommandRegistry.ReadValues.recalibrationState.value
        idleUntil {
            // Each poll moves the main looper clock on 600 ms, so work posted with a delay gets to
            // run while waiting for the wrench to hold the expected bytes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            wrench.valueOf(timer, state) == listOf<Byte>(0, 0, 4, 0xB0.toByte(), 0, 0, 0, 0)
        }

        // Opened again, the timer reads the tool.
        screen.shownNodes().last { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("close") == true }
            .let { icon -> generateSequence(icon) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waiting for the fragment to be gone makes the reopening below build a fresh one, which
        // reads the tool again.
        idleUntil { screen.supportFragmentManager.fragments.none { it is AdvancedSettingsFragment } }
        screen.openAdvancedSettings("0 of 1200")
        // The field's editable text comes from that read and matches the 1200 typed earlier.
        assertEquals("1200", screen.node("tool_value_application_limit_title")!!.config[SemanticsProperties.EditableText].text)
    }

    @Test
    fun itsInfoButtonTellsWhatAResetDoes() {
        val screen = connected()
        screen.openAdvancedSettings("Recalibration timer")

        // The info icon's click shows the text explaining what a reset does.
        screen.node("recalibration_timer_info_icon")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { "Resetting starts the recalibration count again from zero." in screen.texts() }
    }
}
