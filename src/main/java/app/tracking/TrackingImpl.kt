/*
 * Derives the tracking state from the location permissions in LocationSettings and records, in
 * SharedPreferences, when the tracking suggestion was scheduled.
 */
package app.tracking

import android.content.SharedPreferences
import app.domain.LocationSettings

/**
 * Tracking as the granted location permissions allow it; the suggestion's time is kept in the
 * app's preferences.
 */
class TrackingImpl(
    private val preferences: SharedPreferences,
    private val locationSettings: LocationSettings,
) : Tracking {

    /**
     * Swaps the permission codes 1 and 2: background permission (2) gives state 1, and in-use
     * permission (1) gives state 2.
     */
    override fun trackingState(): Int = when (trackingPermissionState()) {
        0 -> 0
        2 -> 1
        else -> 2
    }

    override fun trackingPermissionState(): Int = when {
        // Checked first, so background permission without location permission still gives 0.
        !locationSettings.hasLocationPermission() -> 0
        locationSettings.hasBackgroundLocationPermission() -> 2
        else -> 1
    }

    override fun isTrackingSuggestionScheduled(): Boolean = preferences.contains(SUGGESTION_SCHEDULED_AT)

    override fun setTrackingSuggestionScheduledAt(time: Long) {
        preferences.edit().putLong(SUGGESTION_SCHEDULED_AT, time).apply()
    }

    private companion object {
        const val SUGGESTION_SCHEDULED_AT = "tracking_suggestion_scheduled_at"
    }
}
