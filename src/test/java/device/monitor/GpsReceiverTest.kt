package device.monitor

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import com.ralvalia.onekey.core.CoreApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GpsReceiverTest {
    private val app = CoreApplication.instance
    private val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun providersChanged(gpsEnabled: Boolean) {
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, gpsEnabled)
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION).setClass(app, GpsReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun gpsProviderChangeReachesTheGpsMonitorAndGpsOnRemovesTheGpsNotification() {
        val notificationUtil = app.appComponent.newNotificationUtil
        providersChanged(gpsEnabled = false)
        assertFalse(GpsMonitor.enabled)

        notificationUtil.send(477, notificationUtil.gpsNotification)
        providersChanged(gpsEnabled = true)
        assertTrue(GpsMonitor.enabled)
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(notificationManager).getNotification(477) != null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertNull(shadowOf(notificationManager).getNotification(477))
    }
}
