/*
 * Shows an ArgumentFragment carrying one int argument when the effect is invoked on a fragment
 * host.
 */
package fragmentnav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import arguments.ArgumentFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments

class ShowFragmentAction(private val argument: Int) : FragmentEffect {
    override fun invoke(t: FragmentHost) {
        // Created through the host's fragment factory; the cast throws ClassCastException if the
        // factory returns another type.
        val fragment = t.fragmentFactory.instantiate(
            ArgumentFragment::class.java.classLoader,
            ArgumentFragment::class.java.name
        ) as ArgumentFragment
        // Arguments are attached before the fragment is added, stored under the fragment's
        // BUNDLE_KEY.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, argument))
        t.addFragment(fragment, true)
    }
}
