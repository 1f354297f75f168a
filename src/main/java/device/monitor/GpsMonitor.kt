/*
 * Holds whether the GPS provider is enabled, reading it once on first access to the object and
 * posting every assignment to gpsEvents.
 */
package device.monitor

import android.content.Context
import android.location.LocationManager
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import kotlin.properties.Delegates

object GpsMonitor {
    val gpsEvents = MutableLiveEvent<Boolean>()

    var enabled by Delegates.observable(true) { _, _, new ->
        gpsEvents.postValue(new)
    }

    init {
        val locationManager = CoreApplication.instance.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // A missing location service counts as disabled.
        enabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }
}
