package profileedit

import android.widget.ListView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.signin.idleUntil
import app.signin.nodes
import app.signin.views
import com.ralvalia.onekey.core.di.modules.AppComponent
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import modelibrary.ModeLibraryScreen
import modes.ModeAddress2
import onekey.data.primitive.ProductId
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import onekey.openlink.toolcontrol.ui.ConnectedActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.bluetooth.ScannedDevice
import stubs.bluetooth.StandInTool
import tools.NearbyListFragment

/** A setting of a feature, as the backend's product data gives it: from 0 to [high] in steps of 1. */
fun setting(name: String, high: Int, default: Int) = mapOf("name" to name, "bytes" to listOf<Int>(), "uiLow" to null, "uiHigh" to null,
    "low" to 0, "high" to high, "increment" to 1, "default" to default, "alternateSettings" to mapOf<String, Any>())

/** A feature of a setup, on by default, with its [settings]. */
fun feature(id: Int, name: String, vararg settings: Map<String, Any?>) = mapOf("featureId" to id, "isEnabledByDefault" to true, "name" to name,
    "wirelessFeatureId" to "%04x".format(id), "staticSettings" to listOf<Any>(), "settings" to settings.toList())

/** A setup of a product, with its [features]. */
fun setup(name: String, setupId: Int, interfaceId: Int, vararg features: Map<String, Any?>) = mapOf("name" to name, "setupId" to setupId,
    "interfaceId" to interfaceId, "primarySetupFeatures" to features.map { it["featureId"] }, "optionalSetupFeatures" to listOf<Int>(),
    "supportedMeasures" to 0, "minimumClientVersion" to 0, "features" to features.toList())

/** The backend holds [product]'s product data: its [setups]. */
fun BackendServer.product(product: ProductId, vararg setups: Map<String, Any?>) {
    tools.featureItems += mapOf("productId" to product.value, "featureSetVersion" to 1, "isDefault" to true, "ixdaVexId" to 0,
        "eventsPerServicePeriod" to 0, "setups" to setups.toList(), "defaultModeSetups" to listOf<Any>())
}

/**
 * The Gen 3 drill's product data: its custom drive control (setup 1) with its kickback control, and its twist bit
 * (setup 2) with its bit speeds (speed mode 2, low 3, high 15), trigger ramp-up (1) and kickback control (level 1).
 */
fun BackendServer.gen3Drill() {
    val kickback = feature(0x301, "Kickback control", setting("Level", 3, 1))
    product(
        ProductId.G3DrillDriver, setup("Custom drive control", 1, 0x301, kickback),
        setup("Twist bit", 2, 0x302,
            feature(0x302, "Bit speeds", setting("Speed mode", 2, 2), setting("Low speed", 10, 3), setting("High speed", 20, 15)),
            feature(0x106, "Trigger ramp-up", setting("Ramp-up", 3, 1)), kickback),
    )
}

/** The connected screen of [tool], which tapping it in the nearby list (from the inventory list) opens, once its [mode] is read. */
fun AppComponent.connectTo(tool: StandInTool, mode: ModeAddress2 = ModeAddress2.FirstMode): ConnectedActivity {
    val list = openInventoryList()
    list.binding.btnNearby.performClick()
    idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
    val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
    idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
    bluetoothScan.report(ScannedDevice(tool.mpbid, "Site tool", tool = tool))
    val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
    idleUntil { (screen.binding.lvNearbyTools.adapter?.count ?: 0) == 1 }
    screen.binding.lvNearbyTools.performItemClick(null, 0, 0)
    idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
    val connected = Robolectric.buildActivity(ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
    idleUntil { (connectedTools[tool.mpbid] as? ModedTool<*>)?.modeState?.getSettingsForModeAddress(mode) != null }
    return connected
}

/** The profile edit of the connected tool's [mode], which Mode library on the connected screen, then the mode's row, opens. */
fun ConnectedActivity.profileEdit(mode: Int = 1): ProfileEditFragment {
    val modeLibrary = { views(window.decorView).filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "connected_tool_mode_library" } }
    idleUntil { modeLibrary() != null }
    modeLibrary()!!.config[SemanticsActions.OnClick].action!!.invoke()
    val rows = { supportFragmentManager.fragments.filterIsInstance<ModeLibraryScreen>().singleOrNull()?.view as? ListView }
    idleUntil { rows() != null }
    val row = (0 until rows()!!.count).first { rows()!!.adapter.getItem(it) == "Mode $mode" }
    rows()!!.performItemClick(null, row, 0)
    idleUntil { supportFragmentManager.fragments.filterIsInstance<ProfileEditFragment>().singleOrNull()?.newBinding != null }
    return supportFragmentManager.fragments.filterIsInstance<ProfileEditFragment>().single()
}
