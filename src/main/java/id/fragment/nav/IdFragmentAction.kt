/*
 * Opens a RoleFragment for a given id. The host's fragment factory creates the fragment by class
 * name, the id goes into its arguments, and the fragment is added as forward navigation.
 */
package id.fragment.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.settings.roles.RoleFragment
import app.util4.BindingArgsFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments

class IdFragmentAction(val fragmentId: Long) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        val classLoader = RoleFragment::class.java.classLoader
        // The cast throws if the factory returns anything other than a RoleFragment.
        val fragment: BindingArgsFragment<*, Long> = t.fragmentFactory.instantiate(
            classLoader,
            RoleFragment::class.java.name,
        ) as RoleFragment
        // Attach the id to the fragment's arguments under its bundle key
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, fragmentId))
        t.addFragment(
            fragment = fragment,
            isForwardNavigation = true,
        )
    }
}
