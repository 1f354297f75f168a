/*
 * Schedules the tracking suggestion alarm once. run launches a coroutine in the app scope. If
 * tracking reports no suggestion scheduled, the coroutine stores the current time and schedules
 * TrackingSuggestionAlarm after ALARM_DELAY. alarmIsScheduled separately checks whether a
 * broadcast PendingIntent for the same receiver already exists.
 */
package com.ralvalia.mymilwaukee.manager

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralvalia.onekey.core.Alarm
import coroutine.AppCoroutineScope
import tracking.Tracking
import time.DateProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TrackingInitializer(
    private val context: Context,
    private val tracking: Tracking,
    private val dateProvider: DateProvider,
    coroutineScope: AppCoroutineScope
) : CoroutineScope by coroutineScope {

    /**
     * A new Intent aimed at TrackingSuggestionAlarm is built on each access.
     */
    private val alarmIntent: Intent
        get() = Intent(context, TrackingSuggestionAlarm::class.java)

    fun run(): Job = launch {
        // Records the current time and schedules the suggestion alarm while tracking reports it as not yet scheduled
        if (!tracking.isTrackingSuggestionScheduled()) {
            tracking.setTrackingSuggestionScheduledAt(dateProvider.now().time)

            Alarm.schedule(
                alarmIntent,
                ALARM_DELAY
            )

        }
    }

    fun alarmIsScheduled(): Boolean {
        val intent = Intent(context, TrackingSuggestionAlarm::class.java)
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating a PendingIntent when
        // none matches. It only matches one registered with request code 1 and an equivalent
        // intent.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        return pendingIntent != null
    }



}
