/*
 * Builds a ForgotPasswordFragment through the host's fragment factory, stores the email as its
 * bundle argument, and adds it to the host; nothing is created until invoke runs.
 */
package navigation5

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import factories.FragmentFactories
import forgotpassword.ForgotPasswordFragment

class EmailFragmentAction constructor(private val email: String) : FragmentEffect {

    override fun invoke(t: FragmentHost) {
        val fragmentFactory = FragmentFactories.requireFragmentFactory(t, "t", "getFragmentFactory(...)")
        val classLoader = ForgotPasswordFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            ForgotPasswordFragment::class.java,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)"
        ) as ForgotPasswordFragment
        // The argument is attached before addFragment, so it is already in place when the host
        // receives the fragment.
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, email))
        t.addFragment(fragment, true)
    }
}
