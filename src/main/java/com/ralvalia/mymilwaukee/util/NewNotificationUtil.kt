/*
 * Builds and posts this app's Android notifications and keeps the GPS prompt in step with the
 * device's GPS state. On construction it subscribes to GpsMonitor.gpsEvents, so every GPS change
 * runs onGpsToggled in the injected coroutine scope. Turning GPS on cancels the GPS notification;
 * turning it off posts it only if the user has not ignored it and the inventory DAO reports
 * pending items. setup creates the channels these notifications are posted on. Each notification
 * property is a getter, so every read builds a new Notification and new PendingIntents.
 */
package com.ralvalia.mymilwaukee.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.core.graphics.drawable.IconCompat
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.activity.NotificationDismissActivity
import com.ralvalia.mymilwaukee.activity.NotificationEnableActivity
import device.monitor.GpsMonitor
import onekey.inventory.dao.InventoryItemDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import onekey.location.tracking.options.TrackingNotificationActivity
import scope.CoroutineScope2
import app.versioning.AppPreferences
import androidx.core.app.NotificationCompat.Action
import notifications.BigTextStyle
import notifications.NotificationBuilder

class NewNotificationUtil(
    private val appSettings: AppPreferences,
    private val context: Context,
    private val inventoryItems: InventoryItemDao,
    private val coroutineScope: CoroutineScope2,
) {
    /**
     * Fetched from the system on every access; if the service is not a NotificationManager this is
     * null, and every caller uses a safe call, so cancel, send and setup then do nothing.
     */
    private val notificationManager
        get() =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /**
     * The observer has no lifecycle owner, so nothing here removes it, and each instance adds its
     * own subscription.
     */
    init {
        GpsMonitor.gpsEvents.observeForever {
            onGpsToggled(it)
        }
    }

    // 477 is the id of the GPS notification
    internal val gpsDismissIntent: PendingIntent
        get() = NotificationDismissActivity.getIntent(
            477,
            context
        )

    /**
     * Uses the same id as the dismiss intent, so both actions refer to the GPS notification.
     */
    internal val gpsEnableIntent: PendingIntent
        get() = NotificationEnableActivity.getIntent(
            477,
            context
        )

    fun cancel(id: Int) {
        notificationManager?.cancel(id)
    }

    /**
     * The two actions are added in order, enable first and ignore second, and both use the same
     * empty icon.
     */
    val gpsNotification: android.app.Notification
        get() = NotificationBuilder(
            context,
            NOTIFICATION_CHANNEL_DEFAULT,
        ).apply {
            // small icon, title and text
            notification.icon = R.drawable.mke_1k_24
            contentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.notification_GPS_title))
            contentText = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.notification_GPS_message))
            // actions
            actions.add(
                Action(
                    R.drawable.empty_icon,
                    context.getString(R.string.notification_enable_action),
                    gpsEnableIntent,
                )
            )
            actions.add(
                Action(
                    R.drawable.empty_icon,
                    context.getString(R.string.notification_ignore_action),
                    gpsDismissIntent,
                )
            )
        }.build()

    /**
     * Tapping opens TrackingNotificationActivity; request code 0 with FLAG_UPDATE_CURRENT means
     * each rebuild updates the same PendingIntent instead of adding a new one.
     */
    val trackingPermissionNotification: android.app.Notification
        get() = NotificationBuilder(context, NOTIFICATION_CHANNEL_DEFAULT).apply {
            // big text style
            setStyle(
                BigTextStyle().apply {
                    bigContentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.tracking_permission))
                    bigText = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.tracking_higher_permission))
                }
            )
            notification.icon = R.drawable.ic_notification
            contentTitle = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.tracking_permission))
            contentText = NotificationBuilder.limitCharSequenceLength(context.getString(R.string.tracking_higher_permission))
            // large icon built from the launcher bitmap
            largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)?.let { bitmap ->
                IconCompat.createWithBitmap(bitmap)
            }
            visibility = 0
            // accent color
            color =
                context.resources.getColor(
                    R.color.mke_red,
                    context.theme
                )
            // content intent
            contentIntent =
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(
                        context,
                        TrackingNotificationActivity::class.java
                    ),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            // Auto-cancel removes the notification from the tray once its content intent is
            // tapped.
            setFlag(Notification.FLAG_AUTO_CANCEL, true)
        }.build()

    /**
     * Posting again with an id that is already shown replaces that notification.
     */
    fun send(id: Int, notification: android.app.Notification) {
        notificationManager?.notify(id, notification)
    }

    /**
     * Removes the channel under the old id before creating the two current ones. Creating a
     * channel whose id already exists is allowed, so calling setup more than once is harmless.
     */
    fun setup() {
        notificationManager?.deleteNotificationChannel("com.ralvalia.mymilwaukee.notifications")

        listOf(
            NotificationChannel(
                "foreground_service_notification",
                context.getString(R.string.title_use_foreground_service),
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                // Badges are off for both channels.
                setShowBadge(false)
            },

            NotificationChannel(
                NOTIFICATION_CHANNEL_DEFAULT,
                context.getString(R.string.title_mobile_notification),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                setShowBadge(false)
            },
        ).forEach {
            notificationManager?.createNotificationChannel(it)
        }
    }

    /**
     * The order of the branches matters. An enabled event cancels the notification even when the
     * user has chosen to ignore it. The ignore check comes before the DAO query, so an ignored
     * prompt never triggers the query. If GPS is off and nothing is pending, the when matches no
     * branch and any notification already shown stays. Example: GPS off, not ignored, 3 pending
     * items gives send(477, gpsNotification). The returned Job lets callers wait for the result.
     */
    internal fun onGpsToggled(enabled: Boolean): Job =
        coroutineScope.launch {
            when {
                enabled -> cancel(477)

                // Unit only ends the when; an ignored prompt is neither posted nor cancelled.
                appSettings.isTrayNotificationIgnored(477) -> Unit

                inventoryItems
                    .countPendingItems() > 0 -> send(477, gpsNotification)
            }
        }

    companion object {
        const val NOTIFICATION_CHANNEL_DEFAULT =
            "default_notification_channel"
        const val TRACKING_PERMISSION_NOTIFICATION_ID = 10417
    }
}
