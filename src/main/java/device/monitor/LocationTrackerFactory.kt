/*
 * Dagger factory that builds a new LocationTracker on each get, using the system date provider as
 * the clock and taking settings and the updater factory from their providers at call time.
 */
package device.monitor

import dagger.internal.Factory
import location.DeviceCheck
import javax.inject.Provider
import settings.LocationSettings
import time.SystemDateProvider

class LocationTrackerFactory constructor(
    private val settings: Provider<LocationSettings>,
    private val updaterFactory: Provider<DeviceCheck.Factory>
): Factory<LocationTracker> {
    private val clock = SystemDateProvider

    override fun get(): LocationTracker {
        return LocationTracker(
            clock = clock.get(),
            settings = settings.get(),
            updaterFactory = updaterFactory.get()
        )
    }
}
