/*
 * Reports whether the device has an internet-capable network and whether the active network is
 * metered, querying ConnectivityManager afresh on every property read rather than caching.
 * publishState builds a new NetworkMonitor.State from those reads and pushes it to both a LiveData
 * and the StateFlow exposed as state, so it must be called whenever the network changes. When a
 * SecurityException blocks access, both checks log a warning and fall back to a default.
 */
package device.monitor

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger2
import app.core.NetworkMonitor

class ConnectivityMonitor(
    private val connectivityManager: ConnectivityManager,
) : NetworkMonitor {

    private val connectedEvents = MutableLiveData2<NetworkMonitor.State>()
    /**
     * Seeded from a live query at construction; the init block then publishes the same reading
     * again.
     */
    private val stateFlow = MutableStateFlow(NetworkMonitor.State(unmeteredConnection, meteredConnection, connected))

    init {
        publishState()
    }

    override val state: MutableStateFlow<NetworkMonitor.State>
        get() = stateFlow

    // A network whose capabilities cannot be read is treated as connected
    override val connected: Boolean
        get() = connectivityManager.allNetworks.firstOrNull { network ->
            try {
                // A network counts only if it advertises internet capability and reports positive
                // downstream bandwidth; null capabilities count as not connected.
                connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            && capabilities.linkDownstreamBandwidthKbps > 0
                } == true
            } catch (e: SecurityException) {
                if (Logger2.isLoggable(Log.WARN, null)) {
                    Logger2.log(Log.WARN, "unable to access network state $e", null)
                }

                true
            }
        } != null

    private val metered: Boolean
        get() = try {
            connectivityManager.isActiveNetworkMetered
        } catch (e: SecurityException) {
            if (Logger2.isLoggable(Log.WARN, null)) {
                Logger2.log(Log.WARN, "unable to access network state $e", null)
            }

            // Without permission, the connection is taken as unmetered, so meteredConnection is
            // false and unmeteredConnection follows connected.
            false
        }

    override val unmeteredConnection: Boolean
        get() = connected && !metered

    override val meteredConnection: Boolean
        get() = connected && metered

    fun publishState() {
        // Each State construction queries the manager again, so the two published values can
        // differ if the network changes between them.
        connectedEvents.postValue(NetworkMonitor.State(unmeteredConnection, meteredConnection, connected))
        stateFlow.value = NetworkMonitor.State(unmeteredConnection, meteredConnection, connected)
    }
}
