/*
 * Builds and posts a notification for a found missing item; tapping it opens ItemDetailActivity
 * with that item's params.
 */
package com.ralvalia.mymilwaukee.util

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailParams
import com.ralvalia.onekey.core.CoreApplication
import keys.activityKey

/** The app's notifications that no screen is open to show: a missing item found nearby, whose tap opens the item. */
object NotificationUtil {
    fun sendNotificationForMissingItem(name: String, serialNumber: String?, itemId: Int) {
        val context = CoreApplication.instance
        // The params go into the extras under the key named for ItemDetailActivity.
        val intent = Intent(context, ItemDetailActivity::class.java)
            .putExtras(bundleOf(activityKey(ItemDetailActivity::class).name to ItemDetailParams(itemId)))
        val notification = NotificationCompat.Builder(context, NewNotificationUtil.NOTIFICATION_CHANNEL_DEFAULT)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.item_found_notification_title))
            .setContentText(context.getString(R.string.item_found_notification, name, serialNumber.orEmpty()))
            .setContentIntent(PendingIntent.getActivity(context, itemId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()
        // Nothing is posted when notifications are off; using itemId as the notification id
        // replaces an earlier one for the same item.
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            NotificationManagerCompat.from(context).notify(itemId, notification)
        }
    }
}
