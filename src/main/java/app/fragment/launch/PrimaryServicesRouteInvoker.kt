/*
 * Adds primaryservices.ServicesFragment as a child of a ChildFragmentHost, carrying the selected
 * mode. The fragment is built by the host's fragment factory and given the mode under its
 * BUNDLE_KEY, then attached with addChildFragment.
 */
package app.fragment.launch

import app.nav.core.BundlePair
import app.nav.core.ChildFragmentHost
import app.nav.core.ScreenAction
import app.nav.core.addChildFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import mode.ModeAddress2
import primaryservices.ServicesFragment

class PrimaryServicesRouteInvoker(
    private val mode: ModeAddress2
) : ScreenAction {

    override fun invoke(host: Any) {
        // Any host other than a ChildFragmentHost makes this cast throw ClassCastException.
        val childHost = host as ChildFragmentHost
        val classLoader = ServicesFragment::class.java.classLoader
        val fragment = childHost.getFragmentFactory()
            .instantiate(classLoader!!, ServicesFragment::class.java.name) as ServicesFragment
        // Pass the selected mode to the fragment.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, mode))
        addChildFragment(childHost, fragment)
    }
}
