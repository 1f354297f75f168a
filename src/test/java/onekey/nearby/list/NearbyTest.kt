package onekey.nearby.list

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.provider.Settings
import android.os.Looper
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import nearby.scan.ScanController
import app.signin.idleUntil
import app.signin.upArrow
import com.ralvalia.onekey.core.CoreApplication
import onekey.inventory.list.openInventoryList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph
import tools.NearbyListFragment
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import stubs.bluetooth.ScannedDevice
import nearby.scan.NearbyDeviceFilter
import java.util.Date
import java.lang.reflect.Proxy
import devices.NearbyFilterType
import app.featureflags.FeatureFlags

/**
 * The nearby tools (NearbyActivity), opened from the inventory list's See devices nearby (its navigator's
 * `getAlertsFlow`).
 */
@RunWith(RobolectricTestRunner::class)
class NearbyTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private lateinit var nearbyActivity: ActivityController<NearbyActivity>

    /** The nearby list, opened as the app opens it: the inventory list's See devices nearby. */
    private fun openNearbyList(): NearbyListFragment {
        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        nearbyActivity = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup()
        val nearby = nearbyActivity.get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        return nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
    }

    private fun openNearbyListWithADrillAndATracker() = openNearbyList().also { screen ->
        graph.bluetoothScan.report(
            ScannedDevice(Mpbid(ProductId(0x10), 1), "Site drill"),
            ScannedDevice(Mpbid(ProductId(0x20), 2), "Yard tracker", ScannedDevice.Kind.TICK),
        )
        idleUntil { screen.shownNames().size == 2 }
    }

    private fun NearbyListFragment.shownNames(): List<String> {
        val adapter = binding.lvNearbyTools.adapter ?: return emptyList()
        return (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    @Test
    fun withNoToolSeenTheNearbyListShowsItsEmptyState() {
        val screen = openNearbyList()
        idleUntil { screen.binding.tvNearbyEmpty.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, screen.binding.tvNearbyEmpty.visibility)
        assertEquals("No tools nearby", screen.binding.tvNearbyEmpty.text.toString())
        assertEquals(View.GONE, screen.binding.lvNearbyTools.visibility)
    }

    /** The up arrow in the list's toolbar closes the nearby tools. */
    @Test
    fun theUpArrowClosesTheNearbyTools() {
        openNearbyList()
        val nearby = nearbyActivity.get()
        idleUntil { upArrow(nearby) != null }
        upArrow(nearby)!!.performClick()
        idleUntil { nearby.isFinishing }
    }

    @Test
    fun theDevicesThatTheScanReportsShowByTheirNames() {
        val screen = openNearbyListWithADrillAndATracker()

        assertEquals(listOf("Site drill", "Yard tracker"), screen.shownNames())
        assertEquals(View.GONE, screen.binding.tvNearbyEmpty.visibility)
    }

    @Test
    fun aToolOutOfPowerAndAnAdapterAreNotShown() {
        val screen = openNearbyList()
        graph.bluetoothScan.report(
            ScannedDevice(Mpbid(ProductId(0x10), 1), "Flat drill", hasSignal = true, isPowered = false),
            ScannedDevice(Mpbid(ProductId(0x30), 3), "Link adapter", ScannedDevice.Kind.ADAPTER),
            ScannedDevice(Mpbid(ProductId(0x20), 2), "Shop saw"),
            // Without a signal its power reading says nothing: shown.
            ScannedDevice(Mpbid(ProductId(0x10), 4), "Quiet grinder", hasSignal = false, isPowered = false),
        )
        idleUntil { screen.shownNames().isNotEmpty() }

        assertEquals(listOf("Shop saw", "Quiet grinder"), screen.shownNames())
    }

    /** Pulled down, the list loads again, and follows the scan from there. */
    @Test
    fun aToolThatTheScanReportsAfterARefreshShows() {
        val screen = openNearbyList()
        val refresh = screen.binding.srlNearbyTools
        // The pull's end (an animation, which Robolectric doesn't draw) hands the layout's refresh listener the pull.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

        graph.bluetoothScan.report(ScannedDevice(Mpbid(ProductId(0x10), 1), "Site drill"))
        idleUntil { screen.shownNames() == listOf("Site drill") }
        assertEquals(false, refresh.isRefreshing)
    }

    /** Bluetooth turned on while the nearby tools show: the link to the tools opens in the foreground. */
    @Test
    fun bluetoothTurnedOnOpensTheLinkInTheForeground() {
        openNearbyList()
        val scan = graph.openLink.scanController
        idleUntil { scan.mode != null }
        val app = CoreApplication.instance
        // The state flow keeps only its latest value: Bluetooth is turned off and on until the link sees it turn on.
        idleUntil {
            for (state in listOf(BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON)) {
                app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            scan.mode == ScanController.Mode.FOREGROUND
        }
        assertEquals(ScanController.Mode.FOREGROUND, scan.mode)
    }

    @Test
    fun theFilterHeaderShowsTheKindThatItPicks() {
        val screen = openNearbyListWithADrillAndATracker()
        // A tag nearby is neither a connected tool nor a tracker.
        graph.bluetoothScan.report(ScannedDevice(Mpbid(ProductId(0x40), 4), "Shop tag", ScannedDevice.Kind.TAG))
        idleUntil { "Shop tag" in screen.shownNames() }
        val header = screen.binding.nearbyFilterHeader
        fun button(id: Int) = header.findViewById<View>(id)!!

        button(com.ralvalia.mymilwaukee.R.id.trackers).performClick()
        idleUntil { screen.shownNames() == listOf("Yard tracker") }
        assertEquals(listOf("Yard tracker"), screen.shownNames())

        button(com.ralvalia.mymilwaukee.R.id.oneKey).performClick()
        idleUntil { screen.shownNames() == listOf("Site drill") }
        assertEquals(listOf("Site drill"), screen.shownNames())
        assertEquals(true, button(com.ralvalia.mymilwaukee.R.id.oneKey).isSelected)

        button(com.ralvalia.mymilwaukee.R.id.all).performClick()
        idleUntil { screen.shownNames().size == 3 }
        assertEquals(listOf("Site drill", "Yard tracker", "Shop tag"), screen.shownNames())
    }

    /** Made again (a configuration change), the header shows the kind that the list is still filtered by. */
    @Test
    fun theHeadersPickStaysShownWhenTheScreenIsMadeAgain() {
        openNearbyListWithADrillAndATracker().binding.nearbyFilterHeader.findViewById<View>(com.ralvalia.mymilwaukee.R.id.trackers)!!.performClick()

        nearbyActivity.recreate()
        val screen = nearbyActivity.get().supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { screen.shownNames() == listOf("Yard tracker") }
        val header = screen.binding.nearbyFilterHeader
        assertEquals(listOf(false, true), listOf(com.ralvalia.mymilwaukee.R.id.all, com.ralvalia.mymilwaukee.R.id.trackers).map { header.findViewById<View>(it)!!.isSelected })
    }

    @Test
    fun theSearchShowsTheDevicesWhoseNamesHoldItsText() {
        val screen = openNearbyListWithADrillAndATracker()

        screen.binding.svNearbySearch.setQuery("DRILL", false)
        idleUntil { screen.shownNames() == listOf("Site drill") }
        assertEquals(listOf("Site drill"), screen.shownNames())
    }

    @Test
    fun withBluetoothOffTheBluetoothDisabledViewStandsInTheListsPlace() {
        val app = CoreApplication.instance
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(false)
        val screen = openNearbyList()
        // Without location allowed, the list keeps its place; allowed in the settings, back on the list, the view stands in it.
        idleUntil { screen.binding.tvNearbyEmpty.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.bluetoothDisabledView.visibility)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        nearbyActivity.pause().stop().restart().start().resume()
        idleUntil { screen.binding.bluetoothDisabledView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.binding.bluetoothDisabledView.visibility)
        assertEquals(View.GONE, screen.binding.nearbyContent.visibility)
        // Below the nearby activity's toolbar, the view shows no bar of its own.
        assertEquals(View.GONE, screen.binding.bluetoothDisabledView.appBar.visibility)

        screen.binding.bluetoothDisabledView.button.performClick()
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(screen.requireActivity()).nextStartedActivity.action)

        // The app's Bluetooth state starts at "available" (BluetoothStateFlow), so only a change reaches the delegate:
        // turning on (not available), then on; the delegate reads the adapter itself, on already at the first.
        shadowOf(adapter).setEnabled(true)
        for (state in listOf(BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON)) {
            app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))
            idleUntil { screen.binding.nearbyContent.visibility == View.VISIBLE }
        }
        assertEquals(View.VISIBLE, screen.binding.nearbyContent.visibility)
        assertEquals(View.GONE, screen.binding.bluetoothDisabledView.visibility)
    }

    // Which devices the list shows of all kinds (NearbyDeviceFilter), with the local switches all off but [on].
    private fun flags(vararg on: String) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureFlags::class.java)) { _, method, _ ->
        method.name in on
    } as FeatureFlags

    private val seen = arrayListOf<device.Device>(
        ScannedDevice(Mpbid(ProductId(0x10), 1), "Drill", isNearby = false),
        ScannedDevice(Mpbid(ProductId(0x20), 2), "Far tracker", ScannedDevice.Kind.TICK, isNearby = false),
        ScannedDevice(Mpbid(ProductId(0x20), 3), "Near tracker", ScannedDevice.Kind.TICK),
        ScannedDevice(Mpbid(ProductId(0x40), 4), "Far tag", ScannedDevice.Kind.TAG, isNearby = false),
    )

    private fun shown(flags: FeatureFlags) =
        NearbyDeviceFilter({ Date() }, flags).filterDevices(seen, NearbyFilterType.ALL_DEVICES, null).map { (it as ScannedDevice).name }

    @Test
    fun trackersAndTagsOutOfRangeShowOnlyUnderTheirOwnShowAllSwitch() {
        assertEquals(listOf("Drill", "Near tracker"), shown(flags()))
        assertEquals(listOf("Drill", "Far tracker", "Near tracker"), shown(flags("getShowAllTicksInNearbyEnabled")))
        assertEquals(listOf("Drill", "Near tracker", "Far tag"), shown(flags("getShowAllTrackersNearbyEnabled")))
    }
}
