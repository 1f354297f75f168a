/*
 * Opens ItemPickerFragment through addFragment rather than as a child, carrying the selected mode
 * under the fragment's BUNDLE_KEY. The host's fragment factory builds the fragment from its class
 * name before the argument is set.
 */
package app.fragment.launch

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import itempicker.ItemPickerFragment
import mode.ModeAddress2

class ItemPickerRouteInvoker(
    private val mode: ModeAddress2
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // host is already typed FragmentHost, so this cast cannot fail.
        val fragmentHost =host as FragmentHost
        val classLoader = ItemPickerFragment::class.java.classLoader
        val fragment = fragmentHost.getFragmentFactory()
            .instantiate(classLoader!!, ItemPickerFragment::class.java.name) as ItemPickerFragment
        // Pass the selected mode to the fragment.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY, mode)
        )
        // Names the boolean passed as addFragment's third argument; how it changes placement is
        // decided inside addFragment.
        val useParentFragmentRoot = true
        addFragment(fragmentHost, fragment, useParentFragmentRoot)
    }
}
