package app.events

/**
 * A screen that goes on once the location permission is granted: [EventObserver] of kind 0 calls it on a granted
 * result. Every location permission screen is one (`app.location.permission.LocationPermissionScreen`).
 */
interface DeviceStateController {
    fun onLocationPermissionGranted()
}
