package com.ralvalia.onekey.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

/** The app's one-off alarms. */
object Alarm {
    /**
     * Broadcasts [intent] once, [delay] ms from now, under request code 1; an alarm set before for
     * an equal intent is replaced.
     */
    fun schedule(intent: Intent, delay: Long) {
        val context = CoreApplication.instance
        val pendingIntent = PendingIntent.getBroadcast(
            context, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, pendingIntent)
    }
}
