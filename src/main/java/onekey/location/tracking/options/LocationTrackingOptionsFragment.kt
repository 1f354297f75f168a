package onekey.location.tracking.options

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.DialogHost
import app.nav.core.TwoKeyBundle

/**
 * Placeholder for the settings screen's location tracking options, which no file holds, in the shape that
 * SettingsNavigator's location actions show it: its result and the location access asked for under its two keys. It
 * shows nothing; the inventory list's and the tracking onboarding's [TrackingOptionsFragment] is this screen.
 */
open class LocationTrackingOptionsFragment : DialogFragment(), DialogHost, TwoKeyBundle<Parcelable, LocationTrackingOptionsFragment.LocationRequirement> {
    override val BUNDLE_KEY_1: BundleKey<Parcelable> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<LocationRequirement> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    /** Which location access the options ask for: background, with the permission given, or none. */
    enum class LocationRequirement {
        REQUIRE_BACKGROUND,
        NONE,
    }
}
