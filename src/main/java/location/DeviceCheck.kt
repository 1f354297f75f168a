package location

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import device.monitor.LocationTracker
import kotlinx.coroutines.CoroutineScope
import app.core.Location

/**
 * Hands the phone's locations to a [LocationTracker]: Google's fused location delivers them to [pendingIntent] (a
 * broadcast to this app that it takes) or to [callback], and each reaches the tracker as the app's [Location].
 */
class DeviceCheck(val context: Context, private val tracker: LocationTracker, val scope: CoroutineScope) {
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) = result.locations.forEach(::offer)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LocationResult.extractResult(intent)?.locations?.forEach(::offer)
        }
    }

    init {
        ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun pendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 0, Intent(ACTION).setPackage(context.packageName), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
    )

    fun offer(location: android.location.Location) = tracker.offerLocation(
        Location(location.latitude, location.longitude, location.time, location.provider.orEmpty(), location.accuracy, location.bearing,
            location.speed, location.altitude)
    )

    /** Makes the [DeviceCheck] of a tracker, whose jobs run in [scope]. */
    class Factory(private val context: Context, private val scope: CoroutineScope) {
        fun create(tracker: LocationTracker) = DeviceCheck(context, tracker, scope)
    }

    private companion object {
        const val ACTION = "location.DeviceCheck.LOCATION_UPDATE"
    }
}
