/*
 * A navigation effect that, when run against a host, creates a ScreenFragment through the host's
 * fragment factory. It stores the given index in the fragment's arguments under the fragment's
 * BUNDLE_KEY. It then adds the fragment to the host with the flag set to true.
 */
package app.nav.fragment

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragments.ScreenFragment
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment

class FragmentScreen(private val index: Int): FragmentEffect {
    override fun invoke(host: FragmentHost) {
        host.apply {
            val classLoader = ScreenFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(
                classLoader,
                ScreenFragment::class.java.name
            ) as ScreenFragment
            fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY, index)
            )
            addFragment(fragment, true)
        }
    }
}
