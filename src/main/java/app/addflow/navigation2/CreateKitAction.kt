/*
 * Fragment effect that opens CreateKitFragment with fixed params: no title, and creation of new
 * kits allowed. The host's fragment factory creates the fragment, the params are set as its only
 * argument, and the fragment is then added.
 */
package app.addflow.navigation2

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragmentsupport.FragmentFactories
import brivenex.FragmentInstantiator
import onekey.kits.create.CreateKitFragment
import onekey.kits.create.CreateKitParams

class CreateKitAction : FragmentEffect {
    /**
     * Always true, so every kit screen opened here allows creating a new kit.
     */
    val enabled = true

    override fun invoke(fragmentHost: FragmentHost) {
        val params = CreateKitParams(
            title = null,
            canCreateNew = enabled,
        )
        val fragmentClass = CreateKitFragment::class.java
        val fragmentFactory = FragmentFactories.fromHost(fragmentHost, "getFragmentFactory(...)")
        val classLoader = CreateKitFragment::class.java.classLoader
        // The cast fails with ClassCastException if the factory returns a type other than
        // CreateKitFragment.
        val fragment = FragmentInstantiator.instantiate(
            fragmentClass,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)",
        ) as CreateKitFragment
        // The params are set before the fragment is added.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY, params),
        )
        addFragment(fragmentHost, fragment, true)
    }
}
