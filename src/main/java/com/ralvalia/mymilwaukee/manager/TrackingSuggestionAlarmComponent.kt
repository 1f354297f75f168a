package com.ralvalia.mymilwaukee.manager

import com.ralvalia.mymilwaukee.util.NewNotificationUtil
import coroutine.AppCoroutineScope
import location.LocationSettings
import tracking.Tracking

/** How long after the app's first start the tracking suggestion comes: one day. */
const val ALARM_DELAY = 24 * 60 * 60 * 1000L

/** What the tracking suggestion's alarm takes from the app's graph. */
interface TrackingSuggestionAlarmComponent {
    val tracking: Tracking
    val permissions: LocationSettings
    val coroutineScope: AppCoroutineScope
    val newNotificationUtil: NewNotificationUtil
}
