/*
 * Handles a tray notification's ignore action without setting any content view. The pending intent
 * from getIntent opens this activity with the notification id as an extra. onCreate records that
 * id as ignored in the app preferences, cancels the notification with that id and finishes.
 */
package com.ralvalia.mymilwaukee.activity

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvalia.onekey.core.CoreApplication

/** A tray notification's "ignore" action: the notification is removed and not shown again. */
class NotificationDismissActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives id 0, so both the preference mark and the cancel then apply to id
        // 0.
        val id = intent.getIntExtra(NOTIFICATION_ID, 0)
        (application as CoreApplication).appComponent.appPreferences.get().ignoreTrayNotification(id)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
        finish()
    }

    companion object {
        const val NOTIFICATION_ID = "notification_id"

        /**
         * The notification id is also the pending intent's request code, so each id gets its own
         * pending intent, and FLAG_UPDATE_CURRENT replaces the extras of an existing one.
         */
        fun getIntent(id: Int, context: Context): PendingIntent = notificationAction<NotificationDismissActivity>(id, context)
    }
}

/** Opens the activity [A] for the tray notification [id]. */
internal inline fun <reified A : Activity> notificationAction(id: Int, context: Context): PendingIntent = PendingIntent.getActivity(
    context,
    id,
    Intent(context, A::class.java).putExtra(NotificationDismissActivity.NOTIFICATION_ID, id),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
)
