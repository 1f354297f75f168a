/*
 * Pushes ModeSettingsFragment onto the back stack, created through the host's fragmentFactory and
 * carrying its ModeAddress2 under the fragment's BUNDLE_KEY.
 */
package app.ixdavex.navigation

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import modeaddress.ModeAddress2
import modesettings.ModeSettingsFragment

class ShowModeSettingsFragment (private val argument: ModeAddress2) : FragmentEffect {

    override fun invoke(t: FragmentHost) {
        // The arguments are set in also, before addFragment gets the fragment; any other returned
        // type fails the cast with ClassCastException.
        addFragment(
            t,
            (t.fragmentFactory.instantiate(
                ModeSettingsFragment::class.java.classLoader,
                ModeSettingsFragment::class.java.name
            ) as ModeSettingsFragment)
                .also { it.withArguments(BundlePair(it.BUNDLE_KEY, argument)) },
            addToBackStack = true
        )
    }
}
