/*
 * Checks the monitor that ConnectivityMonitorFactory builds from a provider of the shadowed
 * ConnectivityManager. The test adds one connected Wi-Fi network, then swaps its capabilities
 * between cases and reads connected after each. Only internet capability combined with nonzero
 * downstream bandwidth counts as connected, and with no networks at all connected is false.
 */
package device.monitor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import com.ralvalia.onekey.core.CoreApplication
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** The app's network monitor (as its graph makes it), whose `connected` the place edit and the add-item form ask before a change. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {

    @Test
    fun onlyANetworkWithInternetAndSomeBandwidthCountsAsConnected() {
        val manager = CoreApplication.instance.getSystemService(ConnectivityManager::class.java)
        // Clears the networks that Robolectric sets up by default, so only the network added below
        // counts.
        val phone = shadowOf(manager).apply { clearAllNetworks() }
        val monitor = ConnectivityMonitorFactory(Provider { manager }).get()
        val network = ShadowNetwork.newInstance(1)
        phone.addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))

        // Each call replaces the network's whole capabilities object, so no capability carries
        // over from one case to the next.
        fun connectedWith(internet: Boolean, kbps: Int): Boolean {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).setLinkDownstreamBandwidthKbps(kbps)
            phone.setNetworkCapabilities(network, capabilities)
            return monitor.connected
        }
        // Bandwidth matters along with internet: (internet, 1000 kbps) gives true, (internet, 0
        // kbps) gives false, and (no internet, 1000 kbps) gives false.
        assertEquals(listOf(true, false, false), listOf(connectedWith(true, 1000), connectedWith(true, 0), connectedWith(false, 1000)))
        phone.clearAllNetworks()
        assertEquals(false, monitor.connected)
    }
}
