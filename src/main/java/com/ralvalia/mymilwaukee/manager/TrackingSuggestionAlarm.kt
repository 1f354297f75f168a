/*
 * Broadcast receiver fired by the tracking suggestion alarm. It takes its dependencies from the
 * single TrackingSuggestionAlarmComponent in ComponentRegistry. On receipt, it launches a
 * coroutine in the app scope that sends the tracking permission notification when the permission
 * state is 1.
 */
package com.ralvalia.mymilwaukee.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralvalia.mymilwaukee.util.NewNotificationUtil
import coroutine.AppCoroutineScope
import tracking.Tracking
import kotlinx.coroutines.launch
import slider.ComponentRegistry
import location.LocationSettings

class TrackingSuggestionAlarm() : BroadcastReceiver(){

    /**
     * Each property is resolved when the receiver is constructed. single() throws unless exactly
     * one TrackingSuggestionAlarmComponent is registered, so the registry must be filled before
     * the system creates this receiver.
     */
    val tracking: Tracking = ComponentRegistry.components
        .filterIsInstance<TrackingSuggestionAlarmComponent>()
        .single()
        .tracking

    val permissions: LocationSettings = ComponentRegistry.components
        .filterIsInstance<TrackingSuggestionAlarmComponent>()
        .single()
        .permissions

    val coroutineScope: AppCoroutineScope = ComponentRegistry.components
        .filterIsInstance<TrackingSuggestionAlarmComponent>()
        .single()
        .coroutineScope

    val newNotificationUtil: NewNotificationUtil = ComponentRegistry.components
        .filterIsInstance<TrackingSuggestionAlarmComponent>()
        .single()
        .newNotificationUtil


    override fun onReceive(context: Context?, intent: Intent?) {
        // onReceive returns right after launching, so the state check and the send run
        // asynchronously in the app scope.
        coroutineScope.launch {
        // Permission state 1 triggers the tracking permission notification
        if(tracking.trackingPermissionState() == 1) {
            newNotificationUtil.send(
                10417,
                newNotificationUtil.trackingPermissionNotification
            )
        }
        }

    }

}
