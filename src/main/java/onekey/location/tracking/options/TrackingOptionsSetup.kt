package onekey.location.tracking.options

/** How a tracker's location tracking is set up. */
object TrackingOptionsSetup {
    /** The location permission that the tracking needs. */
    enum class LocationPermission { REQUIRE_BACKGROUND }
}
