/*
 * When invoked with a FragmentHost, this effect creates an EmailFragment through the host's
 * fragment factory, stores the email under the fragment's BUNDLE_KEY, and adds the fragment to the
 * host.
 */
package email

import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import emailscreen.EmailFragment
import fragments.FragmentFactories
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment

class EmailNavigationAction(
    private val email: String
) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = FragmentFactories.fragmentFactory(host, "t", "getFragmentFactory(...)")
        // The fragment class's own loader is passed for both loader arguments.
        val classLoader = EmailFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            EmailFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)"
        ) as EmailFragment

        // The email is attached before the fragment is handed to the host, so it is already in the
        // arguments when the fragment is added.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, email))
        host.addFragment(fragment, true)
    }
}
