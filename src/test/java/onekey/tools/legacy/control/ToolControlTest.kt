package onekey.tools.legacy.control

import android.view.View
import app.control.LorvoVelFragment
import app.device.request.devices.ToolCommandRegistry
import app.ixdavex.LorvoVelStarter
import app.signin.idleUntil
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import onekey.tools.legacy.tool.management.IxdaVexFragment
import onekey.tools.legacy.tool.management.LegacyIxdaVexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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

/** The tool control screen (ToolControlFragmentActivity) that its starters open from the connected tool's screen and from a legacy tool's management. */
@RunWith(RobolectricTestRunner::class)
class ToolControlTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The screen that tapping [tool] in the nearby list (as the inventory list opens that) starts. */
    private fun tapInNearbyList(tool: StandInTool, legacyManagement: Boolean = false): android.content.Intent {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // peek leaves the intent in place; nextStartedActivity on the following line takes it out.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        graph.bluetoothScan.report(ScannedDevice(tool.mpbid, "Site wrench", tool = tool, legacyManagement = legacyManagement))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        // A missing adapter counts as 0; the wait ends when the one scanned tool is listed.
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        // Row 0 is the only row.
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        return shadowOf(nearby).nextStartedActivity
    }

    private fun connectedTo(tool: StandInTool) =
        Robolectric.buildActivity(ConnectedActivity::class.java, tapInNearbyList(tool)).setup().get()

    private fun controlsOpenedBy(host: android.app.Activity): ToolControlFragmentActivity {
        val controls = Robolectric.buildActivity(ToolControlFragmentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // This waits for app.control.LorvoVelFragment, the screen that the mode check reads.
        idleUntil { controls.supportFragmentManager.fragments.any { it is LorvoVelFragment } }
        return controls
    }

    @Test
    fun theStarterOpensTheControlsOfTheToolWhoseScreenIsOpen() {
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x44))
        val connected = connectedTo(wrench)

        LorvoVelStarter().invoke(connected)
        val controls = controlsOpenedBy(connected)

        // assertSame checks that the controls hold the very tool object the graph keeps for this
        // mpbid, not an equal copy.
        assertSame(graph.connectedTools.getValue(wrench.mpbid), controls.viewModel.tool())
        val screen = controls.supportFragmentManager.fragments.filterIsInstance<LorvoVelFragment>().single()
        assertEquals("Mode 1", screen.binding.tvMode.text.toString())
    }

    @Test
    fun aLegacyToolsManagementOpensItsControls() {
        val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x45))
        // With legacyManagement = true, the nearby tap starts the legacy management screen.
        val management = Robolectric.buildActivity(LegacyIxdaVexActivity::class.java, tapInNearbyList(wrench, legacyManagement = true)).setup().get()
        idleUntil { management.supportFragmentManager.fragments.any { it is IxdaVexFragment } }

        // The tool controls button starts ToolControlFragmentActivity from the management
        // activity.
        management.supportFragmentManager.fragments.filterIsInstance<IxdaVexFragment>().single().binding.btnToolControls.performClick()
        val controls = controlsOpenedBy(management)

        assertSame(graph.connectedTools.getValue(wrench.mpbid), controls.viewModel.tool())
    }

    /** A torque wrench's controls show its events screen: where the wrench holds records, its events in place of the empty message. */
    @Test
    fun aWrenchThatHoldsRecordsShowsItsEventsInsteadOfTheEmptyMessage() {
        val wrench = StandInTool(Mpbid(ProductId.DigitalTorqueWrenchHalfInch, 0x65)).apply {
            report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.dtwNumberOfRecordsRead.value, listOf(0, 3))
        }
        val management = Robolectric.buildActivity(LegacyIxdaVexActivity::class.java, tapInNearbyList(wrench, legacyManagement = true)).setup().get()
        idleUntil { management.supportFragmentManager.fragments.any { it is IxdaVexFragment } }

        management.supportFragmentManager.fragments.filterIsInstance<IxdaVexFragment>().single().binding.btnToolControls.performClick()
        // This is built here rather than with controlsOpenedBy, whose wait is for
        // app.control.LorvoVelFragment; the events screen is a different class,
        // lorvovel.LorvoVelFragment.
        val controls = Robolectric.buildActivity(ToolControlFragmentActivity::class.java, shadowOf(management).nextStartedActivity).setup().get()
        idleUntil { controls.supportFragmentManager.fragments.any { it is lorvovel.LorvoVelFragment } }
        val events = controls.supportFragmentManager.fragments.filterIsInstance<lorvovel.LorvoVelFragment>().single()
        // The view model reaches the Events state asynchronously, so visibilities are read only
        // after it does.
        idleUntil { events.viewModel.viewState.screenState == lorvovel.LorvoVelScreenState.Events }

        // Comparing pairs checks both visibilities in one assertion: the list is shown and the
        // empty message is gone.
        assertEquals(View.VISIBLE to View.GONE, events.binding.rvEvents.visibility to events.binding.emptyStateView.visibility)
    }
}
