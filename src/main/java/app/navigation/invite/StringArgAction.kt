/*
 * Opens ConfigFragment with a single string argument. The host's fragment factory instantiates the
 * fragment by class name, text goes under the fragment's bundle key, and the fragment is added
 * with an animation and a null second argument.
 */
package app.navigation.invite

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import inviteconfig.ConfigFragment

class StringArgAction(val text: String) : FragmentEffect {
    override fun invoke(host: FragmentHost) {
        val classLoader = ConfigFragment::class.java.classLoader
        val fragment = host.fragmentFactory
            .instantiate(classLoader, ConfigFragment::class.java.name) as ConfigFragment
        fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, text))
        host.addFragmentWithAnimation(fragment, null)
    }
}
