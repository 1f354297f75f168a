package radiuslight

import app.modecontrol.ActiveTool
import app.device.payload.PayloadType
import app.device.payload.ToolPayload
import app.signin.idleUntil
import devices.ToolCommandRegistry
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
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

/** A radius light tapped in the nearby list: its legacy session (StandardRadiusLight) and its light bank. */
@RunWith(RobolectricTestRunner::class)
class LightBankTest {
    /**
     * Each test instance gets its own server, and the graph is built on it.
     */
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() {
        // ActiveTool.current is reached statically, outside the test instance, so it is released
        // before the server closes. Otherwise the next test could inherit the session. It may be
        // null if no session was opened.
        ActiveTool.current?.release()
        server.close()
    }

    /**
     * Makes the light report one raw byte for the bank register, as if its button had been
     * pressed.
     */
    private fun StandInTool.pressBankButton(raw: Byte) =
        report(ToolCommandRegistry.ConstantValues.registerCommand(), ToolCommandRegistry.ReadValues.prideTor.value, listOf(raw))

    @Test
    fun theBankChosenReachesTheLightAndTheLightsOwnChangeReadsBack() {
        val light = StandInTool(Mpbid(ProductId.StandardRadiusLight, 0x51))
        // Reported before discovery, so the session's first read finds raw 1.
        light.pressBankButton(1)

        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // legacyManagement is true, so the tap opens the legacy management activity rather than a
        // connected screen.
        graph.bluetoothScan.report(ScannedDevice(light.mpbid, "Site light", tool = light, legacyManagement = true))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        val management = Robolectric.buildActivity(LegacyIxdaVexActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
        idleUntil { management.supportFragmentManager.fragments.any { it is IxdaVexFragment } }

        // The cast throws if the active session is not a StandardRadiusLight.
        val session = ActiveTool.current as StandardRadiusLight
        idleUntil { session.bankLoaded }
        // The session reads raw 1 as bank 0.
        assertEquals(0, session.primaryState.bank())

        // The light's screen picks the third bank on the state that it shows.
        session.primaryState.setBank(2)
        val registers = ToolCommandRegistry.ConstantValues.registerCommand().bytes
        val bank = ToolCommandRegistry.ReadValues.prideTor.value.bytes
        // The frame expected: the WRITE marker, the payload code, the length of the register
        // bytes, those bytes, the length of the bank bytes, those bytes, and then the value byte.
        val bankWrite = listOf(ToolPayload.WRITE, PayloadType.Default.code, registers.size.toByte()) + registers + bank.size.toByte() + bank + 4.toByte()
        idleUntil { synchronized(light.received) { bankWrite in light.received } }

        light.pressBankButton(2)
        // The light's own change to raw 2 reads back as bank 1.
        idleUntil { session.primaryState.bank() == 1 }
    }
}
