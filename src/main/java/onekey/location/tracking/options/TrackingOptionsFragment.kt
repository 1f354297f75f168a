package onekey.location.tracking.options

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.DialogHost
import app.nav.core.TwoKeyBundle
import onekey.base.vintage.EmptyResults

/**
 * The location tracking options, which the inventory list's navigator shows (TrackingOptionsAction), as does the
 * tracking onboarding's: only
 * what its action needs, the dialog and the keys that it takes its result and mode under.
 */
class TrackingOptionsFragment : DialogFragment(), DialogHost, TwoKeyBundle<EmptyResults.DoNothingUnit, TrackingOptionsFragment.TrackingMode> {
    override val BUNDLE_KEY_1: BundleKey<EmptyResults.DoNothingUnit> get() = TwoKeyBundle.BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<TrackingMode> get() = TwoKeyBundle.BundleKeyFactory.createKey2(this)

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)

    /** The two keys under the names that the tracking onboarding's navigator (onboarding.TrackingNavigator) reads. */
    val firstKey get() = BUNDLE_KEY_1
    val secondKey get() = BUNDLE_KEY_2

    /** Which location access the options ask for. */
    enum class TrackingMode {
        REQUIRE_BACKGROUND,
    }

    /** The background access that the tracking onboarding asks for: none. */
    enum class BackgroundPermission {
        NONE,
    }
}
