package onekey.location.tracking.options

/**
 * The location tracking options, which the inventory list's navigator shows (TrackingOptionsAction), as does the
 * tracking onboarding's: [LocationTrackingOptionsFragment] under this name, with the names that their actions give its
 * keys and its [LocationTrackingOptionsFragment.LocationRequirement]s.
 */
class TrackingOptionsFragment : LocationTrackingOptionsFragment() {
    /** The two keys under the names that the tracking onboarding's navigator (onboarding.TrackingNavigator) reads. */
    val firstKey get() = BUNDLE_KEY_1
    val secondKey get() = BUNDLE_KEY_2

    /** The background access that the inventory list asks for. */
    object TrackingMode {
        val REQUIRE_BACKGROUND = LocationTrackingOptionsFragment.LocationRequirement.REQUIRE_BACKGROUND
    }

    /** The same, under the name that the tracking tag's navigator reads. */
    object BackgroundMode {
        val REQUIRE_BACKGROUND = LocationTrackingOptionsFragment.LocationRequirement.REQUIRE_BACKGROUND
    }

    /** The background access that the tracking onboarding asks for: none. */
    object BackgroundPermission {
        val NONE = LocationTrackingOptionsFragment.LocationRequirement.NONE
    }
}
