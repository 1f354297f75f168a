/*
 * Gathers locations that the DeviceCheck updater hands to offerLocation, keeps a queue of recent
 * ones, and picks the best of them as currentBest. Observers see currentBest through
 * currentBestEvents, which starts passive fused-location updates when its callback gets true and
 * removes them when it gets false. The updater is created lazily and shared by starting, stopping
 * and launchLocationJob. offerLocation appends, trims the head of the queue, folds the remaining
 * entries into one winner, and publishes that winner only if it differs from the previous one.
 */
package device.monitor

import android.annotation.SuppressLint
import android.util.Log
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.util.observable.ActiveLiveData
import coroutines.LaunchUtils
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import location.DeviceCheck
import location.LocationUpdateJob
import location.UpdateConfig
import logging.Logger2
import app.core.Location
import app.core.TimeoutConstants
import settings.LocationSettings
import time.DateProvider
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class LocationTracker constructor(
    private val clock: DateProvider,
    private val settings: LocationSettings,
    private val updaterFactory: DeviceCheck.Factory,
) {
    /**
     * Offered locations in arrival order, oldest at the head.
     */
    private val recentLocations = ConcurrentLinkedQueue<Location>()

    val currentBestEvents = ActiveLiveData<Location> {
        if (it) {
            startLocationUpdates()
        } else {
            stopLocationUpdates()
        }
    }

    /**
     * Posts only when the new value differs by equals, so choosing the same location again
     * notifies no one.
     */
    var currentBest: Location? by Delegates.observable<Location?>(null) { _, old, new ->
        if (old != new) {
            currentBestEvents.postValue(new)
        }
    }
        private set

    private var updater: DeviceCheck? = null

    private fun getUpdater(): DeviceCheck {
        // Built on first use and cached; the factory receives this tracker.
        return updater ?: updaterFactory.create(this).also { updater = it }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val updater = getUpdater()
        if (Logger2.isLoggable(Log.INFO, null)) {
            Logger2.log(Log.INFO, "Requesting passive location updates", null)
        }

        try {
            val client = LocationServices.getFusedLocationProviderClient(CoreApplication.instance)
            // Updates go to the updater's PendingIntent; a SecurityException from a missing
            // permission is logged and no request is made.
            client.requestLocationUpdates(
                createLocationRequest(),
                updater.pendingIntent()
            )
        } catch (e: SecurityException) {
            if (Logger2.isLoggable(Log.ERROR, null)) {
                Logger2.log(Log.ERROR, "", e)
            }
        }
    }

    private fun createLocationRequest(): LocationRequest {
        // PRIORITY_NO_POWER only receives locations that other requests already produce, which is
        // why these updates are passive.
        return LocationRequest()
            .setInterval(UpdateConfig.INTERVAL_MS)
            .setFastestInterval(UpdateConfig.FASTEST_INTERVAL_MS)
            .setPriority(LocationRequest.PRIORITY_NO_POWER)
    }

    private fun stopLocationUpdates() {
        val updater = getUpdater()
        if (Logger2.isLoggable(Log.INFO, null)) {
            Logger2.log(Log.INFO, "Canceling passive location updates", null)
        }

        try {
            val client = LocationServices.getFusedLocationProviderClient(CoreApplication.instance)
            client.removeLocationUpdates(updater.callback)
        } catch (e: SecurityException) {
            if (Logger2.isLoggable(Log.ERROR, null)) {
                Logger2.log(Log.ERROR, "", e)
            }
        }
    }

    fun offerLocation(location: Location) {
        if (Logger2.isLoggable(Log.DEBUG, null)) {
            val source = location.provider.padEnd(7)
            val latLng = LatLng(location.latitude, location.longitude).toString().padEnd(20)
            val accuracy = location.accuracy.toString().padEnd(10)
            Logger2.log(
                Log.DEBUG,
                "location updated --> source: $source latlng: $latLng accuracy: $accuracy time: ${Date(location.time)}",
                null
            )
        }

        // Added at the tail before trimming; because trimming polls only the head and stops at one
        // element, the new location stays a candidate.
        recentLocations.offer(location)

        // Drop stale locations from the head, always keeping at least one
        while (recentLocations.size > 1) {
            // The loop stops at the first head for which w4_2.i returns true, given a ten-minute
            // window of 600000 ms and the clock; each earlier head is polled.
            if (w4_2.i(recentLocations.first(), TimeUnit.MINUTES.toMillis(10L), clock)) {
                break
            }
            recentLocations.poll()
        }

        // Folds from oldest to newest, carrying the winner forward; a single location wins by
        // itself, and the result is null only for an empty queue.
        val best = recentLocations.reduceOrNull { current, candidate ->
            val now = clock.now()
            // When w4_2.j separates the two at the current time, the one for which it holds wins
            // outright; otherwise the tie-break below decides.
            if (w4_2.j(current, now) && !w4_2.j(candidate, now)) {
                current
            } else if (!w4_2.j(current, now) && w4_2.j(candidate, now)) {
                candidate
            } else {
                // A positive delta means current has the larger accuracy value. Current wins if it
                // is newer by more than half of TIMEOUT_MS and either its delta is at most 20% of
                // the candidate's accuracy or the candidate fails j. It also wins if m holds and
                // its delta is not positive, if the times match and its accuracy is smaller, or if
                // it fails j and m holds. Example: accuracies 12 and 10 give a delta of 2, which
                // is not above 0.2×10=2.
                val accuracyDelta = current.accuracy - candidate.accuracy
                if (current.time - candidate.time > TimeoutConstants.TIMEOUT_MS / 2 &&
                    (!(accuracyDelta > candidate.accuracy * 0.2) || !w4_2.j(candidate, now)) ||
                    w4_2.m(current, candidate) && accuracyDelta <= 0f ||
                    current.time == candidate.time && current.accuracy < candidate.accuracy ||
                    !w4_2.j(current, now) && w4_2.m(current, candidate)
                ) {
                    current
                } else {
                    candidate
                }
            }
        }
        // With an empty queue, currentBest keeps its previous value.
        if (best != null) {
            currentBest = best
        }
    }

    fun launchLocationJob(): Job {
        val updater = getUpdater()
        // If LaunchUtils.launch returns null, an already completed Job is returned, so callers
        // always receive a Job.
        return LaunchUtils.launch(updater.scope, LocationUpdateJob(updater)) ?: Job().apply { complete() }
    }
}
