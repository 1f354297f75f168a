/*
 * Tests the alarm that the app's start schedules for suggesting location tracking. It finds, among
 * the alarm manager's scheduled alarms, the one whose pending intent targets
 * TrackingSuggestionAlarm, sends it as the system would and runs the main looper. It then checks
 * that the notification with id 10417 appears only when coarse and fine location are granted
 * without background location. It also checks that the notification's tap leads, through
 * TrackingNotificationActivity, to the app's details settings.
 */
package com.ralvalia.mymilwaukee.manager

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class TrackingSuggestionAlarmTest {
    private val app = CoreApplication.instance
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Shadows of the application's alarm and notification managers, whose scheduled alarms and
     * posted notifications the tests read.
     */
    private val alarms = shadowOf(alarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Because this uses singleOrNull, the result is null both when no such alarm exists and when
     * more than one does; in either case the wait in fireScheduledAlarm keeps going.
     */
    private fun suggestionAlarm(): ShadowAlarmManager.ScheduledAlarm? = alarms.scheduledAlarms.singleOrNull {
        shadowOf(it.operation).savedIntent.component?.className == TrackingSuggestionAlarm::class.java.name
    }

    /** The app's start sets the alarm a day ahead; it fires as the system would fire it. */
    private fun fireScheduledAlarm() {
        idleUntil { suggestionAlarm() != null }
        // Sending delivers the alarm's saved intent; idling the main looper then lets its receiver
        // run.
        suggestionAlarm()!!.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theAlarmSetAtStartSuggestsTrackingWhenLocationIsAllowedOnlyInUse() {
        // Only in-use location is allowed, with no background permission: the case in which a
        // suggestion is expected.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        fireScheduledAlarm()

        idleUntil { notifications.getNotification(10417) != null }
        // The notification's title must be the app's tracking_permission string.
        assertEquals(app.getString(R.string.tracking_permission), shadowOf(notifications.getNotification(10417)).contentTitle)
        // Its tap opens the app's system settings, where location can be allowed all the time.
        val tap = shadowOf(notifications.getNotification(10417).contentIntent).savedIntent
        assertEquals(onekey.location.tracking.options.TrackingNotificationActivity::class.java.name, tap.component?.className)
        // An activity is built from the tap's intent, and the first activity it starts must be the
        // application details settings screen.
        val opened = org.robolectric.Robolectric.buildActivity(onekey.location.tracking.options.TrackingNotificationActivity::class.java, tap).setup().get()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(opened).nextStartedActivity.action)
    }

    /** No suggestion without location permission, nor once location is allowed all the time. */
    @Test
    fun noSuggestionWithoutLocationPermissionNorWithItAllTheTime() {
        // No location permission is granted here, so no notification is expected.
        fireScheduledAlarm()

        // The alarm's check runs in the app's scope: wait until it has ended.
        idleUntil { app.appComponent.coroutineScope.coroutineContext.job.children.none() }
        // The notification is checked for absence only after the scope's jobs have ended, so a
        // missing notification is not just a late one.
        assertNull(notifications.getNotification(10417))

        // Background location is now granted too, the second case in which no suggestion is
        // posted.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )
        fireScheduledAlarm()

        idleUntil { app.appComponent.coroutineScope.coroutineContext.job.children.none() }
        assertNull(notifications.getNotification(10417))
    }
}
