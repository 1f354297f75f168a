package hardware

import android.content.Context
import android.location.LocationManager
import com.ralvalia.onekey.core.CoreApplication

/** Whether the phone can give a location at all: its location manager offers a provider. */
object DeviceCheck {
    fun isAvailable(): Boolean {
        val locationManager = CoreApplication.instance.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.allProviders?.isNotEmpty() == true
    }
}
