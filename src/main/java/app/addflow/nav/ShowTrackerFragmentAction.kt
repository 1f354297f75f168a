/*
 * An effect that adds TrackingTagQrScanFragment. The fragment is created through the host's
 * fragment factory and the result key is stored under the fragment's own bundle key.
 */
package app.addflow.nav

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import navcore.BundleArg
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navcore.addFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.base.ui.navigation.results.ResultKeyGroup
import addflow.trackingtag.TrackingTagQrScanFragment

class ShowTrackerFragmentAction(private val resultKey: ResultKeyGroup<ClaimOwnershipParams>) :
    FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentFactory
        val classLoader = TrackingTagQrScanFragment::class.java.classLoader
        val fragment =
            fragmentFactory.instantiate(classLoader, TrackingTagQrScanFragment::class.java.name) as TrackingTagQrScanFragment
        // The key is taken from the instance, so whatever the fragment reads matches what is
        // written here.
        fragment.withArguments(BundleArg(fragment.BUNDLE_KEY, resultKey))
        host.addFragment(fragment, true)
    }
}
