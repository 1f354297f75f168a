/*
 * Shows TrackingOptionsFragment as a dialog over the host's content view, with the claim-ownership
 * tracking options as its first argument and REQUIRE_BACKGROUND as its second. The host's fragment
 * factory creates the fragment, withArguments attaches both values, and showDialogOnce then
 * receives the fragment under a tag built from the class name and both values.
 */
package app.brivevex

import app.nav.core.AltFragmentEffect
import app.nav.core.BundleKeyFactory
import app.nav.core.BundlePair
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.claimownership.ClaimOwnershipNavigation
import onekey.location.tracking.options.TrackingOptionsFragment

class BriveVexFragmentAction(private val options: ClaimOwnershipNavigation.BriveVexResults.TrackingOptions): AltFragmentEffect {

    override operator fun invoke(host: FragmentHost) {
        val target = host as FragmentHost
        val fragment = target.fragmentFactory.instantiate(
            TrackingOptionsFragment::class.java.classLoader,
            TrackingOptionsFragment::class.java.name
        ) as TrackingOptionsFragment
        fragment.withArguments(
            BundlePair(BundleKeyFactory.createKey1(fragment), options),
            BundlePair(BundleKeyFactory.createKey2(fragment), TrackingOptionsFragment.TrackingMode.REQUIRE_BACKGROUND)
        )
        // The tag is the class name with the options value and the mode appended, so the tag
        // changes only if either value's string form changes.
        showDialogOnce(target, TrackingOptionsFragment::class.java.name + options + TrackingOptionsFragment.TrackingMode.REQUIRE_BACKGROUND, fragment, android.R.id.content)
    }

}
