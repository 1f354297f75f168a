package app.signin.nav

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

import app.signin.ui.SignInFragment

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments

/**
 * Navigates to [SignInFragment], passing the name and the email as its two arguments,
 * and adds it to the back stack.
 */
class SignInFragmentAction(
    private val name:  String?,
    private val email: String,
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // Created through the host's fragment factory, not a constructor, so that factory decides
        // the instance.
        val fragment = host.fragmentFactory
            .instantiate(SignInFragment::class.java.classLoader!!, SignInFragment::class.java.name) as SignInFragment
        // Attaches name and email under the fragment's two bundle keys; name may be null.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, name),
                BundlePair(fragment.BUNDLE_KEY_2, email),
        )
        host.addFragment(fragment)
    }
}
