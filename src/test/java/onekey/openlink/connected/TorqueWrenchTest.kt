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
        list.binding.btnNearby.performClick()
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        graph.bluetoothScan.report(ScannedDevice(wrench.mpbid, "Wrench", tool = wrench))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup()
        // getValue throws if the wrench isn't connected. The cast fails for any other tool type.
        return graph.connectedTools.getValue(wrench.mpbid) as DtwToolImpl
    }

    @Test
    fun aWrenchReadsItsCalibrationAndWritesItsActiveModesInOrder() {
        val wrench = StandInTool(Mpbid(ProductId.DigitalTorqueWrenchHalfInch, 0x61)).apply {
            report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.dtwCalibrationRead.value, listOf(1, 0, 0, 1, 0, 0, 3, 0, 2))
            // Mode 1 starts out holding eleven bytes, so the later write's effect on it can be
            // seen.
            memory(ModeAddress2.Mode1.value, listOf(1, 0, 5, 0, 0, 1, 0, 3, 0, 1, 9))
        }
        val tool = connectTo(wrench)
        idleUntil { tool.calibration.value != null }

        assertEquals(DtwCalibration(true, Seconds(256), 3, 2), tool.calibration.value)

        val mode2 = AdaptiveSetupSettings(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, 4, 30, listOf(ParsedFeature(2, listOf(0, 40))))
        // Only Mode 2 is in the map of modes to write.
        val written = tool.writeActiveModes(mapOf(ModeAddress2.Mode2 to mode2))
        // Idling the looper until the Deferred completes means the runBlocking await below returns
        // at once.
        idleUntil { written.isCompleted }

        assertEquals(true, runBlocking { written.await() })
        assertEquals(listOf<Byte>(1, 0, 4, 0, 30, 1, 0, 4, 0, 2, 0, 40), wrench.memory(ModeAddress2.Mode2.value))
        // Mode 1 is absent from the map, yet after the write it reads back as eight zero bytes,
        // where it held eleven before.
        assertEquals(List<Byte>(8) { 0 }, wrench.memory(ModeAddress2.Mode1.value))
        assertEquals(mode2, tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode2))
        // The app's state for Mode 1 still carries the torque target type after its memory was
        // cleared.
        assertEquals(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode1)?.modeType)
    }

    @Test
    fun aPasscodeThatTheWrenchRefusesLeavesTheOldOne() {
        val wrench = StandInTool(Mpbid(ProductId.DigitalTorqueWrenchThreeEighthsInch, 0x62)).apply {
            report(ToolCommandRegistry.ConstantValues.deviceId(), ToolCommandRegistry.ReadValues.dtwLockPasscodeRead.value, listOf(1, 0x2D))
        }
        val tool = connectTo(wrench)
        // The lock flag is null or false until the passcode read is handled.
        idleUntil { tool.settingsLockEnabled.value == true }

        assertEquals(listOf(DPadButton.UP, DPadButton.LEFT, DPadButton.RIGHT, DPadButton.DOWN), tool.settingsLockPasscode.value)

        // The write is refused through the same tag that the passcode read uses.
        wrench.refusedTags += ToolCommandRegistry.ReadValues.dtwLockPasscodeRead.value
        // Tries to replace the passcode with four presses of UP.
        val written = tool.writeSettingsPasscode(passcode = List(4) { DPadButton.UP })
        idleUntil { written.isCompleted }

        // The refused write completes with false rather than throwing.
        assertEquals(false, runBlocking { written.await() })
        // The stored passcode is still the one read on connecting.
        assertEquals(listOf(DPadButton.UP, DPadButton.LEFT, DPadButton.RIGHT, DPadButton.DOWN), tool.settingsLockPasscode.value)
    }

    /** The half-inch wrench's product data: its global setup and its torque target setup, the defaults of its global mode and of mode 1. */
    private fun wrenchSetups() {
        // Builds one feature. Each default becomes one setting ranging from 0 to 200 in steps of
        // 1. The feature id is written as four uppercase hex digits, so 0x401 gives "0401". An
        // empty defaults list gives a feature with no settings, as for Name.
        val feature = { id: Int, name: String, defaults: List<Int> -> mapOf("featureId" to id, "isEnabledByDefault" to true, "name" to name,
            "wirelessFeatureId" to "%04X".format(id), "staticSettings" to listOf<Any>(), "settings" to defaults.map {
                mapOf("name" to name, "bytes" to listOf<Int>(), "uiLow" to null, "uiHigh" to null, "low" to 0, "high" to 200, "increment" to 1,
                    "default" to it, "alternateSettings" to mapOf<String, Any>()) }) }
        // Builds one setup whose interface id is 0x500 plus the setup id, so setup 0 gets 0x500
        // and setup 1 gets 0x501. Its primary features are the features' ids in order.
        val setup = { id: Int, name: String, features: List<Map<String, Any?>> -> mapOf("name" to name, "setupId" to id, "interfaceId" to 0x500 + id,
            "primarySetupFeatures" to features.map { it["featureId"] }, "optionalSetupFeatures" to listOf<Int>(), "supportedMeasures" to 0,
            "minimumClientVersion" to 0, "features" to features) }
        // The global setup has seven features. Work light is the only one with two settings,
        // defaulting to 50 and 1.
        val global = listOf(feature(0x401, "Work light", listOf(50, 1)), feature(0x501, "Rundown torque", listOf(80)), feature(0x502, "Display", listOf(3)),
            feature(0x503, "LEDs", listOf(2)), feature(0x504, "Speaker", listOf(1)), feature(0x505, "Haptics", listOf(1)), feature(0x506, "Language", listOf(0)))
        val target = listOf(feature(0x511, "Unit", listOf(0)), feature(0x512, "Accuracy", listOf(4)), feature(0x513, "Target torque", listOf(40)),
            feature(0x514, "Name", listOf()))
        // The default mode setups pair address 0x4000 with setup 0 and 0x4200 with setup 1. Each
        // address is written as four hex digits, such as "4200". Each pairing carries the
        // interface id that its setup uses.
        server.tools.featureItems += mapOf(
            "productId" to ProductId.DigitalTorqueWrenchHalfInch.value, "featureSetVersion" to 1, "isDefault" to true, "ixdaVexId" to 0, "eventsPerServicePeriod" to 0,
            "setups" to listOf(setup(0, "Global", global), setup(1, "Torque target", target)),
            "defaultModeSetups" to listOf(0x4000 to 0, 0x4200 to 1).map { (address, id) ->
                mapOf("modeAddress" to "%04X".format(address), "interfaceId" to 0x500 + id, "setupId" to id, "name" to "Default", "features" to listOf<Any>())
            },
        )
    }

    /** A target setup's features as a mode holds them: each on, with its values. */
    private val on = { id: Int, values: List<Int> -> ParsedFeature(id, listOf<Byte>(1) + values.flatMap { listOf<Byte>(0, it.toByte()) }) }

    @Test
    fun theWrenchsEmptyModesTakeTheirSetupsDefaults() {
        // Product data must be in the backend before connecting, or empty modes would have no
        // defaults to take.
        wrenchSetups()
        // Its modes empty: each mode that has a default takes its setup's features, each on, with its default.
        val tool = connectTo(StandInTool(Mpbid(ProductId.DigitalTorqueWrenchHalfInch, 0x63)))
        // Mode 1 stays null until the defaults are applied.
        idleUntil { tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode1) != null }

        // The global mode gets the setup 0 features. Each is on and carries its defaults, so Work
        // light becomes the bytes 1, 0, 50, 0, 1. The two numbers before the features are 0 in
        // both expectations.
        assertEquals(AdaptiveSetupSettings(ModeType.DIGITAL_TORQUE_WRENCH_GLOBAL_SETUP, 0, 0, listOf(on(0x401, listOf(50, 1)), on(0x501, listOf(80)),
            on(0x502, listOf(3)), on(0x503, listOf(2)), on(0x504, listOf(1)), on(0x505, listOf(1)), on(0x506, listOf(0)))),
            tool.modeState.getSettingsForModeAddress(ModeAddress2.Global))
        assertEquals(AdaptiveSetupSettings(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, 0, 0, listOf(on(0x511, listOf(0)), on(0x512, listOf(4)),
            on(0x513, listOf(40)), on(0x514, listOf()))), tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode1))
    }

    @Test
    fun aTargetSetupThatAModeHoldsIsReadWithItsFeatures() {
        wrenchSetups()
        // Mode 1: the torque target setup (1), its four features (18 bytes): foot-pounds, accuracy 3, a target of 90, the name.
        val wrench = StandInTool(Mpbid(ProductId.DigitalTorqueWrenchHalfInch, 0x64)).apply {
            // Memory is set at the Mode 1 address only. Every other mode reads as empty.
            memory(ModeAddress2.Mode1.value, listOf(1, 0, 0, 0, 0, 4, 0, 18, 5, 0x11, 1, 0, 1, 5, 0x12, 1, 0, 3, 5, 0x13, 1, 0, 90, 5, 0x14, 1))
        }
        val tool = connectTo(wrench)
        idleUntil { tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode1) != null }

        // Unit comes out as 1, not its default 0, and Target as 90, not 40. So these values are
        // read from the mode, not filled from the defaults.
        assertEquals(AdaptiveSetupSettings(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, 0, 0, listOf(on(0x511, listOf(1)), on(0x512, listOf(3)),
            on(0x513, listOf(90)), on(0x514, listOf()))), tool.modeState.getSettingsForModeAddress(ModeAddress2.Mode1))
    }
}
