/*
 * Shows TrackingOptionsFragment as a dialog over the host's content view, with a DoNothingUnit
 * value and REQUIRE_BACKGROUND mode as its arguments. It follows the same create, argument and tag
 * steps as BriveVexFragmentAction and differs only in the first argument's type.
 * InventoryListNavigator creates one instance and returns it from getResultsFlow.
 */
package app.inventorylist

import app.nav.core.AltFragmentEffect
import app.nav.core.BundleKeyFactory
import app.nav.core.BundlePair
import app.nav.core.FragmentHost
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.base.vintage.EmptyResults
import onekey.location.tracking.options.TrackingOptionsFragment

class TrackingOptionsAction(private val mode: EmptyResults.DoNothingUnit): AltFragmentEffect {

    override operator fun invoke(target: FragmentHost) {
        val fragment = target.fragmentFactory.instantiate(
            TrackingOptionsFragment::class.java.classLoader,
            TrackingOptionsFragment::class.java.name
        ) as TrackingOptionsFragment
        fragment.withArguments(
            BundlePair(BundleKeyFactory.createKey1(fragment), mode),
            BundlePair(BundleKeyFactory.createKey2(fragment), TrackingOptionsFragment.TrackingMode.REQUIRE_BACKGROUND)
        )
        // The tag appends both argument values to the class name; because the mode is fixed, the
        // tag varies only with mode's string form.
        showDialogOnce(target, TrackingOptionsFragment::class.java.name + mode + TrackingOptionsFragment.TrackingMode.REQUIRE_BACKGROUND, fragment, android.R.id.content)
    }

}
