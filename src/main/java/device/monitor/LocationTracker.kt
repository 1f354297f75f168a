package device.monitor

import app.core.Location

/**
 * The phone's location, as the item screens and the item barcode scan are handed it. Its best location is none here:
 * no tracker over Google's location services is in the build.
 */
interface LocationTracker {
    val currentBest: Location? get() = null

    /** Whether the phone keeps its location from the app: it knows none. */
    val isLocationRestricted: Boolean get() = currentBest == null

    /** The best location known, where the place location's map starts when its place has none. */
    fun lastLocation(): Location? = currentBest
}
