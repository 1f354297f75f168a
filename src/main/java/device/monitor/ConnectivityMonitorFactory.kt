/*
 * Dagger factory that builds a new ConnectivityMonitor on each get, using the ConnectivityManager
 * the provider supplies at that moment.
 */
package device.monitor

import android.net.ConnectivityManager
import dagger.internal.Factory
import javax.inject.Provider

class ConnectivityMonitorFactory constructor(
    private val connectivityManagerProvider: Provider<ConnectivityManager>,
) : Factory<ConnectivityMonitor> {
    override fun get() = connectivityManagerProvider.get().run {
        ConnectivityMonitor(this)
    }
}
