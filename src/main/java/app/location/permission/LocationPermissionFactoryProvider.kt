/*
 * Builds the location permission delegate's factory from six providers. It holds the providers
 * unresolved until get runs, and then hands their values to the factory's constructor.
 */
package app.location.permission

import android.content.Context
import app.core.OsVersionInfo
import dagger.internal.Factory
import device.monitor.LocationTracker
import firebase.FirebaseLogger
import javax.inject.Provider
import nearby.scan.OpenLinkObserver
import settings.LocationSettings

/** Makes the location permission's delegate factory for a screen, from the providers of what the delegate takes. */
class LocationPermissionFactoryProvider(
    private val permissions: Provider<LocationSettings>,
    private val openLink: Provider<OpenLinkObserver>,
    private val firebase: Provider<FirebaseLogger>,
    private val osVersion: Provider<OsVersionInfo>,
    private val context: Provider<Context>,
    private val locationProvider: Provider<LocationTracker>,
) : Factory<LocationPermissionScreenDelegate.LocationPermissionDelegateFactory> {
    /**
     * Each call reads every provider once, in constructor order. Whether that yields fresh
     * instances depends on the providers themselves.
     */
    override fun get() = LocationPermissionScreenDelegate.LocationPermissionDelegateFactory(
        permissions.get(), openLink.get(), firebase.get(), osVersion.get(), context.get(), locationProvider.get(),
    )
}
