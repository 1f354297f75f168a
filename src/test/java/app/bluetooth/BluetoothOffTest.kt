/*
 * Opens the nearby tools from the inventory list with the emulated Bluetooth adapter turned off.
 * It checks that the Bluetooth-off view replaces the list content and that its button starts the
 * system Bluetooth settings. The nearby activity is built by hand from the intent the list
 * started, and the test waits at each step for the asynchronous UI.
 */
package app.bluetooth

import android.Manifest
import android.bluetooth.BluetoothManager
import android.provider.Settings
import android.view.View
import app.signin.idleUntil
import onekey.inventory.list.openInventoryList
import onekey.nearby.list.NearbyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph
import tools.NearbyListFragment

/** The nearby tools with the phone's Bluetooth off: the Bluetooth-off view in the list's place, and its way to the settings. */
@RunWith(RobolectricTestRunner::class)
class BluetoothOffTest {
    private val server = BackendServer()
    private val graph = server.graph()

    /**
     * Closes the stub backend after each test.
     */
    @After
    fun stop() = server.close()

    @Test
    fun withBluetoothOffTheNearbyListGivesWayToTheBluetoothOffViewWhichOpensTheSettings() {
        val application = RuntimeEnvironment.getApplication()
        // Both location permissions are granted up front, which leaves Bluetooth off as the one
        // condition the test sets.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Turns off the shadow of the system Bluetooth adapter that the app obtains through
        // BluetoothManager.
        Shadow.extract<ShadowBluetoothAdapter>(application.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(false)

        val list = graph.openInventoryList()
        list.binding.btnNearby.performClick()
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        idleUntil { shadowOf(list.requireActivity()).peekNextStartedActivity() != null }
        // Robolectric does not launch started activities by itself, so the nearby activity is
        // built and set up from the list's intent.
        val nearby = Robolectric.buildActivity(NearbyActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity).setup().get()
        idleUntil { nearby.supportFragmentManager.fragments.any { it is NearbyListFragment } }
        // single() fails unless exactly one nearby list fragment is attached.
        val screen = nearby.supportFragmentManager.fragments.filterIsInstance<NearbyListFragment>().single()
        idleUntil { screen.binding.bluetoothDisabledView.visibility == View.VISIBLE }

        // The list content is hidden while the Bluetooth-off view shows.
        assertEquals(View.GONE, screen.binding.nearbyContent.visibility)
        screen.binding.bluetoothDisabledView.button.performClick()
        // The settings intent is started from the nearby activity, not from the inventory list.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(nearby).nextStartedActivity.action)
    }
}
