package dallalix

import android.widget.SeekBar
import app.control.LorvoVelFragment
import app.signin.idleUntil
import app.signin.views
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import modes.ModeAddress2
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

/** A Gen 4 wrench's global setup, its work light, on the tool controls that its management opens. */
@RunWith(RobolectricTestRunner::class)
class WorklightSetupTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Its global mode: setup 0, no profile, one feature (7 bytes): the work light (0x0401), on, at 50, its duration 0. */
    private val wrench = StandInTool(Mpbid(ProductId.G4MtiwHalfInRing, 0x48)).apply { memory(0x4000, listOf(0, 0, 0, 0, 0, 1, 0, 7, 4, 1, 1, 0, 50, 0, 0)) }

    init {
        // Builds the server's map for one setting. Low is always 0 and bytes are always empty;
        // only the name, high, increment and default vary.
        val setting = { name: String, high: Int, increment: Int, default: Int ->
            mapOf("name" to name, "bytes" to listOf<Int>(), "uiLow" to null, "uiHigh" to null, "low" to 0, "high" to high,
                "increment" to increment, "default" to default, "alternateSettings" to mapOf<String, Any>())
        }
        // Brightness runs from 0 to 100 in steps of 25, which gives a slider of 100 / 25 = 4 steps
        // with the default 50 at progress 2. Duration runs from 0 to 3 in steps of 1. The feature
        // id 0x401 matches the feature in the wrench's memory.
        val workLight = mapOf("featureId" to 0x401, "isEnabledByDefault" to true, "name" to "Work light", "wirelessFeatureId" to "0401",
            "staticSettings" to listOf<Any>(), "settings" to listOf(setting("Brightness", 100, 25, 50), setting("Duration", 3, 1, 0)))
        // The product's only feature item is global setup 0 under interface 0x400, and its only
        // primary feature is 0x401. This matches the setup and feature that the wrench's memory
        // holds.
        server.tools.featureItems += mapOf(
            "productId" to ProductId.G4MtiwHalfInRing.value, "featureSetVersion" to 1, "isDefault" to true, "ixdaVexId" to 0, "eventsPerServicePeriod" to 0,
            "setups" to listOf(mapOf("name" to "Global", "setupId" to 0, "interfaceId" to 0x400, "primarySetupFeatures" to listOf(0x401),
                "optionalSetupFeatures" to listOf<Int>(), "supportedMeasures" to 0, "minimumClientVersion" to 0, "features" to listOf(workLight))),
            "defaultModeSetups" to listOf<Any>(),
        )
    }

    /** The wrench's controls, which its management's Tool controls opens; tapping it in the nearby list opens its management. */
    private fun controls(): LorvoVelFragment {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // Robolectric records a started activity without launching it. The test waits for the
        // intent, then builds the next activity from it by hand, as each later screen on this path
        // also does.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // The scanned wrench is flagged for legacy management, and its tap is expected to start
        // LegacyIxdaVexActivity.
        graph.bluetoothScan.report(ScannedDevice(wrench.mpbid, "Site wrench", tool = wrench, legacyManagement = true))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        // Waits until the adapter lists exactly this one wrench, so the click at position 0 lands
        // on it.
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        val management = Robolectric.buildActivity(LegacyIxdaVexActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
        idleUntil { management.supportFragmentManager.fragments.any { it is IxdaVexFragment } }
        // The controls open once the wrench's modes are read.
        idleUntil { (graph.connectedTools[wrench.mpbid] as? ModedTool<*>)?.modeState?.getSettingsForModeAddress(ModeAddress2.Global) != null }
        management.supportFragmentManager.fragments.filterIsInstance<IxdaVexFragment>().single().binding.btnToolControls.performClick()
        // The Tool controls click starts the controls activity at once, so its intent is taken
        // without waiting.
        val controls = Robolectric.buildActivity(ToolControlFragmentActivity::class.java, shadowOf(management).nextStartedActivity).setup().get()
        idleUntil { controls.supportFragmentManager.fragments.any { it is LorvoVelFragment } }
        return controls.supportFragmentManager.fragments.filterIsInstance<LorvoVelFragment>().single()
    }

    /**
     * Finds the single SeekBar among all views under the work light's binding; single() fails if
     * there is none or more than one.
     */
    private fun LorvoVelFragment.brightness() = views(binding.workLight).filterIsInstance<SeekBar>().single()

    @Test
    fun aBrightnessSetOnTheControlsReachesTheToolAndShowsWhenReadBack() {
        val first = controls()
        // The maximum of 4 comes from the server's settings: (100 - 0) / 25. Progress 2
        // corresponds to the 50 in the wrench's memory, because 50 / 25 = 2.
        idleUntil { first.viewModel.viewState.workLightShown && first.brightness().max == 4 }
        assertEquals(2, first.brightness().progress)

        // Setting the progress in code fires no touch events. The test therefore calls the
        // shadow's stop-tracking callback itself, which makes the fragment send the value.
        // Progress 3 becomes 3 × 25 = 75, the byte at index 12 of the expected memory.
        first.brightness().progress = 3
        shadowOf(first.brightness()).onSeekBarChangeListener.onStopTrackingTouch(first.brightness())
        idleUntil { wrench.memory(0x4000) == listOf<Byte>(0, 0, 0, 0, 0, 1, 0, 7, 4, 1, 1, 0, 75, 0, 0) }

        // Connected again, the wrench's global mode is read back and its controls show it.
        val again = controls()
        // The test waits for the maximum of 4 again, because the new controls screen loads its
        // settings from scratch.
        idleUntil { again.viewModel.viewState.workLightShown && again.brightness().max == 4 }
        assertEquals(3, again.brightness().progress)
    }
}
