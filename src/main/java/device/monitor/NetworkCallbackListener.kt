/*
 * Forwards every ConnectivityManager network callback to ConnectivityMonitor.publishState, which
 * recomputes and republishes the whole state. The network and capability arguments are ignored,
 * because the monitor queries all networks itself.
 */
package device.monitor

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

class NetworkCallbackListener(private val monitor: ConnectivityMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        monitor.publishState()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        monitor.publishState()
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        monitor.publishState()
    }

    override fun onLost(network: Network) {
        monitor.publishState()
    }

    override fun onUnavailable() {
        monitor.publishState()
    }
}
