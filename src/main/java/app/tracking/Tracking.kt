package app.tracking

/**
 * The app's location tracking: how far the granted location permission lets it track, and when the
 * suggestion to turn tracking on was scheduled.
 */
interface Tracking {
    /** 0: not tracked (no location permission); 1: tracked in the background; 2: tracked only while the app runs. */
    fun trackingState(): Int

    /** 0: no location permission; 1: location only while the app is in use; 2: location all the time. */
    fun trackingPermissionState(): Int

    fun isTrackingSuggestionScheduled(): Boolean

    fun setTrackingSuggestionScheduledAt(time: Long)
}
