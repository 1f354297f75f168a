/*
 * Broadcast receiver that, on any intent, re-reads whether the GPS provider is enabled and stores
 * the result in GpsMonitor.enabled, which posts it to observers; the intent's contents are
 * ignored.
 */
package device.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.util.Log
import com.ralvalia.onekey.core.CoreApplication
import logging.Logger2

class GpsReceiver : BroadcastReceiver() {

    companion object {
        /**
         * A single shared instance, created on first access.
         */
        val receiverLazy = lazy {
            GpsReceiver()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val locationManager = CoreApplication.instance.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        GpsMonitor.enabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        if (Logger2.isLoggable(Log.INFO, null)) {
            Logger2.log(Log.INFO, "phone's GPS enabled? --> ${GpsMonitor.enabled}", null)
        }
    }

}
