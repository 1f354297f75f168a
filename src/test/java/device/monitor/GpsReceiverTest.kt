/*
 * Checks that GpsReceiver, on a providers-changed broadcast, updates GpsMonitor.enabled from the
 * GPS provider's state. providersChanged sets that state on the shadowed location manager, sends
 * the broadcast explicitly to the receiver class, and idles the main looper, so the receiver has
 * run before each assertion.
 */
package device.monitor

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import com.ralvalia.onekey.core.CoreApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsReceiverTest {
    private val app = CoreApplication.instance
    private val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private fun providersChanged(gpsEnabled: Boolean) {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsEnabled)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION).setClass(app, GpsReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun gpsProviderChangeReachesTheGpsMonitor() {
        // Disabling first ensures the later true comes from the second broadcast, not from a value
        // already set.
        providersChanged(gpsEnabled = false)
        assertFalse(GpsMonitor.enabled)

        providersChanged(gpsEnabled = true)
        assertTrue(GpsMonitor.enabled)
    }
}
