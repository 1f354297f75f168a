/*
 * Pushes the kit detail screen, created through the host's fragment factory. It passes the kit id
 * under BUNDLE_KEY_1 and true under BUNDLE_KEY_2.
 */
package app.addflow.navigation3

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import navigation.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.kits.detail.DetailFragment

class KitDetailAction(
    private val kitId: Long,
) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        val classLoader = DetailFragment::class.java.classLoader
        // classLoader!! throws if DetailFragment's class loader is null. The cast throws if the
        // factory returns a fragment of another type.
        val kitDetailFragment = fragmentHost.fragmentManager.fragmentFactory
            .instantiate(classLoader!!, DetailFragment::class.java.name) as DetailFragment
        kitDetailFragment.withArguments(
            BundlePair(kitDetailFragment.BUNDLE_KEY_1, kitId),
            BundlePair(kitDetailFragment.BUNDLE_KEY_2, true)
        )

        fragmentHost.addFragment(kitDetailFragment, true)
    }
}
