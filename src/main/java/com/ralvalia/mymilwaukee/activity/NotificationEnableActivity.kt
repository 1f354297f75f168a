/*
 * Handles a tray notification's enable action. The pending intent from getIntent opens this
 * activity, which cancels the notification whose id is in the extra, opens the system location
 * settings and finishes.
 */
package com.ralvalia.mymilwaukee.activity

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

/** A tray notification's "enable" action: the notification is removed and the location settings open. */
class NotificationEnableActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancel(intent.getIntExtra(NotificationDismissActivity.NOTIFICATION_ID, 0))
        // Unlike the dismiss action, no id is recorded as ignored in the preferences here.
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        finish()
    }

    companion object {
        fun getIntent(id: Int, context: Context): PendingIntent = notificationAction<NotificationEnableActivity>(id, context)
    }
}
