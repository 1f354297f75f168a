/*
 * Shows DorriLiaFragment inside a ChildFragmentHost, carrying the selected mode. The fragment is
 * built by the host's fragment factory from its class name, given the mode under its BUNDLE_KEY,
 * then added as a child.
 */
package app.fragment.launch

import app.nav.core.BundlePair
import app.nav.core.ChildFragmentHost
import app.nav.core.ScreenAction
import app.nav.core.addChildFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import dorrilia.DorriLiaFragment
import mode.ModeAddress2

class DorriLiaRouteInvoker(
    private val mode: ModeAddress2
) : ScreenAction {

    override fun invoke(host: Any) {
        val childHost = host as ChildFragmentHost
        val classLoader = DorriLiaFragment::class.java.classLoader
        val fragment = childHost.getFragmentFactory()
            .instantiate(classLoader!!, DorriLiaFragment::class.java.name) as DorriLiaFragment
        // Pass the selected mode to the fragment.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, mode))
        // Arguments are attached before this call, so they are in place once the fragment is
        // added.
        addChildFragment(childHost, fragment)
    }
}
