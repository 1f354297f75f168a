package onekey.openlink.connected

import app.signin.idleUntil
import com.ralvalia.onekey.openlink.connected.refactor.tool.ElleVexDriverTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3SawzallTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import kotlinx.coroutines.runBlocking
import modes.ModeAddress2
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

/** The Gen 3 drill's kickback and the Gen 3 saw's cut brake, written to every mode of a tool connected from the nearby tools. */
@RunWith(RobolectricTestRunner::class)
class Gen3GlobalSettingsTest {
    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** The product data of [product]: its one setup, [setupId] of [interfaceId], with its one [feature]. */
    private fun product(product: ProductId, setupId: Int, interfaceId: Int, feature: Map<String, Any?>) {
        // Appends one product entry to the backend's feature items. Its single setup lists the
        // feature's featureId as its only primary feature and also carries the whole feature map.
        // The product has no default mode setups.
        server.tools.featureItems += mapOf(
            "productId" to product.value, "featureSetVersion" to 1, "isDefault" to true, "ixdaVexId" to 0, "eventsPerServicePeriod" to 0,
            "setups" to listOf(mapOf("name" to "Custom", "setupId" to setupId, "interfaceId" to interfaceId, "primarySetupFeatures" to listOf(feature["featureId"]),
                "optionalSetupFeatures" to listOf<Int>(), "supportedMeasures" to 0, "minimumClientVersion" to 0, "features" to listOf(feature))),
            "defaultModeSetups" to listOf<Any>(),
        )
    }

    /** The [tool] connected from the nearby tools, as the inventory list's navigator opens them, once its modes are read. */
    private fun connectTo(tool: StandInTool): ModedTool<*> {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // Robolectric only records the intent that the Nearby click starts. The test waits for it
        // and then builds NearbyActivity from that same intent, and nextStartedActivity removes it
        // from the record.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        graph.bluetoothScan.report(ScannedDevice(tool.mpbid, "Gen 3 tool", tool = tool))
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        // The adapter may still be null or empty while the scan result arrives, so the wait treats
        // null as zero rows.
        idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
        // Clicks position 0, the single row that the reported tool produced.
        screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup()
        // Map.getValue throws if no tool with this mpbid is in connectedTools. The cast throws if
        // that tool isn't moded.
        val connected = graph.connectedTools.getValue(tool.mpbid) as ModedTool<*>
        // The wait ends when the first mode's settings are read, so a test's global write starts
        // from the modes the tool already holds.
        idleUntil { connected.modeState.getSettingsForModeAddress(ModeAddress2.FirstMode) != null }
        return connected
    }

    @Test
    fun aKickbackLevelWrittenToTheDrillsModesReachesTheTool() {
        // The kickback feature has one setting, Level, which runs from 0 to 3 in steps of 1 and
        // defaults to 0.
        val kickback = mapOf("featureId" to 0x301, "isEnabledByDefault" to true, "name" to "Kickback control", "wirelessFeatureId" to "0301",
            "staticSettings" to listOf<Any>(), "settings" to listOf(mapOf("name" to "Level", "bytes" to listOf<Int>(), "uiLow" to null, "uiHigh" to null,
                "low" to 0, "high" to 3, "increment" to 1, "default" to 0, "alternateSettings" to mapOf<String, Any>())))
        // Registers the drill's product with setup 1, interface 0x301, and the kickback feature.
        product(ProductId.G3DrillDriver, 1, 0x301, kickback)
        // Its first mode: custom drive control (setup 1), its kickback control on at high (level 0).
        val drill = StandInTool(Mpbid(ProductId.G3DrillDriver, 0x31)).apply { memory(0x4200, listOf(1, 0, 0, 0, 0, 1, 0, 5, 3, 1, 1, 0, 0)) }
        // The cast fails if the app built another tool type for this product.
        val tool = connectTo(drill) as ElleVexDriverTool

        // Low is level 2.
        assertTrue(runBlocking { tool.writeGlobalKickback(2).await() })
        // Of the thirteen bytes, only the last one changes, from 0 to the written level 2. The
        // rest of the mode stays as the tool held it.
        assertEquals(listOf<Byte>(1, 0, 0, 0, 0, 1, 0, 5, 3, 1, 1, 0, 2), drill.memory(0x4200))
    }

    @Test
    fun theSawsCutBrakeSwitchedOnForItsModesReachesTheTool() {
        // The cut brake feature is off by default. It has no adjustable settings and one static
        // setting whose value is 1.
        val endOfCut = mapOf("featureId" to 0x103, "isEnabledByDefault" to false, "name" to "Cut brake", "wirelessFeatureId" to "0103",
            "staticSettings" to listOf(mapOf("name" to "End of cut", "bytes" to listOf<Int>(), "value" to 1)), "settings" to listOf<Any>())
        // Registers the saw's product with setup 1, interface 0x341, and the cut brake feature.
        product(ProductId.G3Sawzall, 1, 0x341, endOfCut)
        // Its first custom mode: custom cut control (setup 1), its cut brake off.
        val saw = StandInTool(Mpbid(ProductId.G3Sawzall, 0x32)).apply { memory(0x4200, listOf(1, 0, 0, 0, 0, 1, 0, 3, 1, 3, 0)) }
        val tool = connectTo(saw) as Gen3SawzallTool

        assertTrue(runBlocking { tool.writeGlobalNorveTra(true).await() })
        // Switching the feature on changes only the last of the eleven bytes, from 0 to 1.
        assertEquals(listOf<Byte>(1, 0, 0, 0, 0, 1, 0, 3, 1, 3, 1), saw.memory(0x4200))
    }
}
