package onekey.openlink.connected

import adaptive.AdaptiveSetupSettings
import adaptive.ParsedFeature
import app.controls.DPadButton
import app.device.request.devices.ToolCommandRegistry
import app.signin.idleUntil
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwToolImpl
import ids.ModeType
import kotlinx.coroutines.runBlocking
import modes.ModeAddress2
import onekey.data.DtwCalibration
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
import time.Seconds
import tools.NearbyListFragment

/** A digital torque wrench connected from the nearby tools: what it reads on connecting, the modes and the passcode it writes. */
@RunWith(RobolectricTestRunner::class)
class TorqueWrenchTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The wrench connected from the nearby tools, as the inventory list's navigator opens them, with its screen open. */
    private fun connectTo(wrench: StandInTool): DtwToolImpl {
        val list = graph.openInventoryList()
        list.viewModel.sendViewEffect(list.viewModel.navigation.getAlertsFlow())
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        graph.bluetoothScan.report(ScannedDevice(wrench.mpbid, "Wrench", tool = wrench))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup()
        return graph.connectedTools.getValue(wrench.mpbid) as DtwToolImpl
    }

    @Test
    fun aWrenchReadsItsCalibrationAndWritesItsActiveModesInOrder() {
        val wrench = StandInTool(Mpbid(ProductId.DigitalTorqueWrenchHalfInch, 0x61)).apply {
            report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.dtwCalibrationRead.value, listOf(1, 0, 0, 1, 0, 0, 3, 0, 2))
            memory(ModeAddress2.Mode1.value, listOf(1, 0, 5, 0, 0, 1, 0, 3, 0, 1, 9))
        }
        val tool = connectTo(wrench)
        idleUntil { tool.calibration.value != null }

        assertEquals(DtwCalibration(true, Seconds(256), 3, 2), tool.calibration.value)

        val mode2 = AdaptiveSetupSettings(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, 4, 30, listOf(ParsedFeature(2, listOf(0, 40))))
        val written = tool.writeActiveModes(mapOf(ModeAddress2.Mode2 to mode2))
        idleUntil { written.isCompleted }

        assertEquals(true, runBlocking { written.await() })
        assertEquals(listOf<Byte>(1, 0, 4, 0, 30, 1, 0, 4, 0, 2, 0, 40), wrench.memory(ModeAddress2.Mode2.value))
        assertEquals(List<Byte>(8) { 0 }, wrench.memory(ModeAddress2.Mode1.value))
        assertEquals(mode2, tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode2))
        assertEquals(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode1)?.modeType)
    }

    @Test
    fun aPasscodeThatTheWrenchRefusesLeavesTheOldOne() {
        val wrench = StandInTool(Mpbid(ProductId.DigitalTorqueWrenchThreeEighthsInch, 0x62)).apply {
            report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.dtwLockPasscodeRead.value, listOf(1, 0x2D))
        }
        val tool = connectTo(wrench)
        idleUntil { tool.settingsLockEnabled.value == true }

        assertEquals(listOf(DPadButton.UP, DPadButton.LEFT, DPadButton.RIGHT, DPadButton.DOWN), tool.settingsLockPasscode.value)

        wrench.refusedTags += ToolCommandRegistry.ReadValues.dtwLockPasscodeRead.value
        val written = tool.writeSettingsPasscode(passcode = List(4) { DPadButton.UP })
        idleUntil { written.isCompleted }

        assertEquals(false, runBlocking { written.await() })
        assertEquals(listOf(DPadButton.UP, DPadButton.LEFT, DPadButton.RIGHT, DPadButton.DOWN), tool.settingsLockPasscode.value)
    }
}
