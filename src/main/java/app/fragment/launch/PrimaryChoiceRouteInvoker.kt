/*
 * Shows primaryservices.ChoiceFragment, adding it with addFragment and passing it the selected
 * mode. The host's fragment factory creates the fragment by class name and loader, and the mode is
 * attached under its BUNDLE_KEY before the add.
 */
package app.fragment.launch

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import mode.ModeAddress2
import primaryservices.ChoiceFragment

class PrimaryChoiceRouteInvoker(
    private val mode: ModeAddress2
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // Typed FragmentHost already, so the cast has no failing case.
        val fragmentHost =host as FragmentHost
        val classLoader = ChoiceFragment::class.java.classLoader
        val fragment = fragmentHost.getFragmentFactory()
            .instantiate(classLoader!!, ChoiceFragment::class.java.name) as ChoiceFragment
        // Pass the selected mode to the fragment.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY, mode)
        )
        // Passed straight to addFragment as its third argument.
        val useParentFragmentRoot = true
        addFragment(fragmentHost, fragment, useParentFragmentRoot)
    }
}
