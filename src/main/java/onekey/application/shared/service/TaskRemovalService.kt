/*
 * Runs as a started Android service whose job is to react when the user removes the app's task.
 * Its fields pull shared objects from the single AppServices component registered in
 * NearbyDevicesRegistry when the service is constructed. When the task is removed and the tracking
 * state equals 2, onTaskRemoved builds a high-priority notification that reopens the app through
 * RouterActivity and posts it through notificationUtil. In every case it then drops foreground
 * status.
 */
package onekey.application.shared.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.core.graphics.drawable.IconCompat
import com.ralvalia.mymilwaukee.R
import logging.Logger2
import notifications.BigTextStyle
import notifications.NotificationBuilder
import onekey.unauthenticated.router.RouterActivity
import app.core.OsVersionInfo
import registry.NearbyDevicesRegistry
import app.route.AppServices

class TaskRemovalService : Service() {
    /**
     * Each lookup uses single(), which throws during construction unless exactly one AppServices
     * component is registered.
     */
    private val backgroundState =
        NearbyDevicesRegistry.components.filterIsInstance<AppServices>().single().backgroundState
    private val coroutineScope =
        NearbyDevicesRegistry.components.filterIsInstance<AppServices>().single().coroutineScope
    private val tracking =
        NearbyDevicesRegistry.components.filterIsInstance<AppServices>().single().tracking
    val notificationUtil =
        NearbyDevicesRegistry.components.filterIsInstance<AppServices>().single().newNotificationUtil

    init {
        NearbyDevicesRegistry.components.filterIsInstance<AppServices>().single().userSession
    }


    companion object {
        private const val DEFAULT_FLAGS = 0
    }
    private var appStateObserver: OsVersionInfo? = null

    /**
     * Binding is not supported, so clients can only start this service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // STOP_FOREGROUND_REMOVE also removes any notification tied to foreground status.
        stopForeground(STOP_FOREGROUND_REMOVE)
        backgroundState.observeForever { }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The level is checked first, so the message is only written when level 4 logging is
        // enabled.
        if (Logger2.isLoggable(4, null)) {
            Logger2.log(4, "App task removed", null)
        }

        if (tracking.trackingState() == 2) {
            val builder = NotificationBuilder(this, "default_notification_channel").apply {
                // Clearing the ongoing flag here and setting auto-cancel below let the user swipe
                // the notification away, and tapping it dismisses it.
                setFlag(Notification.FLAG_ONGOING_EVENT, false)
                localOnly = true
                showWhen = true
                contentTitle = NotificationBuilder.limitCharSequenceLength(
                    getString(R.string.send_location_data_prompt_title)
                )
                contentText = NotificationBuilder.limitCharSequenceLength(
                    getString(R.string.send_location_data_prompt_message)
                )
                setFlag(Notification.FLAG_AUTO_CANCEL, true)
                val bitmap = BitmapFactory.decodeResource(applicationContext.resources, R.drawable.easy_button)
                // decodeResource returns null when the drawable can't be decoded as a bitmap, and
                // the notification then has no large icon.
                largeIcon = if (bitmap != null) IconCompat.createWithBitmap(bitmap) else null
                notification.icon = R.drawable.notification_icon
                priority = Notification.PRIORITY_HIGH
                // With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent
                // is updated instead of a new one being created; FLAG_IMMUTABLE stops the receiver
                // from changing the intent.
                val pi = PendingIntent.getActivity(
                    applicationContext,
                    0,
                    Intent(applicationContext, RouterActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                contentIntent = pi
                // The expanded style repeats the title and message so the full text shows when the
                // notification is expanded.
                setStyle(
                    BigTextStyle().apply {
                        bigContentTitle = NotificationBuilder.limitCharSequenceLength(
                            getString(R.string.send_location_data_prompt_title)
                        )
                        bigText = NotificationBuilder.limitCharSequenceLength(
                            getString(R.string.send_location_data_prompt_message)
                        )
                    }
                )
                group = "default_notification_channel"
            }

            notificationUtil.send(
                102004,
                builder.build()
            )
        }
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

}
