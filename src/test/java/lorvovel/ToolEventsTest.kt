package lorvovel

import android.view.View
import app.device.request.devices.ToolCommandRegistry
import app.signin.idleUntil
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import onekey.tools.legacy.control.ToolControlFragmentActivity
import onekey.tools.legacy.tool.management.IxdaVexFragment
import onekey.tools.legacy.tool.management.LegacyIxdaVexActivity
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

/** A torque wrench's events screen (LorvoVelFragment), opened by the tool controls of its management from the nearby tools. */
@RunWith(RobolectricTestRunner::class)
class ToolEventsTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    @Test
    fun aWrenchThatHoldsRecordsShowsItsEventsInsteadOfTheEmptyMessage() {
        val wrench = StandInTool(Mpbid(ProductId.DigitalTorqueWrenchHalfInch, 0x65)).apply {
            report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.dtwNumberOfRecordsRead.value, listOf(0, 3))
        }
        val list = graph.openInventoryList()
        list.viewModel.sendViewEffect(list.viewModel.navigation.getAlertsFlow())
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        graph.bluetoothScan.report(ScannedDevice(wrench.mpbid, "Site wrench", tool = wrench, legacyManagement = true))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        val management = Robolectric.buildActivity(LegacyIxdaVexActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
        idleUntil { management.supportFragmentManager.fragments.any { it is IxdaVexFragment } }

        management.supportFragmentManager.fragments.filterIsInstance<IxdaVexFragment>().single().binding.btnToolControls.performClick()
        val controls = Robolectric.buildActivity(ToolControlFragmentActivity::class.java, shadowOf(management).nextStartedActivity).setup().get()
        idleUntil { controls.supportFragmentManager.fragments.any { it is LorvoVelFragment } }
        val events = controls.supportFragmentManager.fragments.filterIsInstance<LorvoVelFragment>().single()
        idleUntil { events.viewModel.viewState.screenState == LorvoVelScreenState.Events }

        assertEquals(View.VISIBLE to View.GONE, events.binding.rvEvents.visibility to events.binding.emptyStateView.visibility)
    }
}
