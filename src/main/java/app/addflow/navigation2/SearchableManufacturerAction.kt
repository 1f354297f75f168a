/*
 * Fragment effect that opens the searchable manufacturer list. It sets SearchableParams with the
 * ManufacturerId result key as the fragment's argument, then adds the fragment to the host.
 */
package app.addflow.navigation2

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import fragmentsupport.FragmentFactories
import brivenex.FragmentInstantiator
import manufacturers.SearchableManufacturerFragment
import onekey.addflow.brivenex.BriveNexNavigation
import onekey.base.searchable.SearchableParams

class SearchableManufacturerAction : FragmentEffect {
    override fun invoke(fragmentHost: FragmentHost) {
        // The params are the same on every run, since the ManufacturerId key is a constant and
        // nothing comes from outside.
        val params = SearchableParams(BriveNexNavigation.BriveNexResults.ManufacturerId)
        val fragmentClass = SearchableManufacturerFragment::class.java
        val fragmentFactory = FragmentFactories.fromHost(fragmentHost, "getFragmentFactory(...)")
        val classLoader = SearchableManufacturerFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            fragmentClass,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)",
        ) as SearchableManufacturerFragment
        // The params are set before the fragment is added.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY, params),
        )
        addFragment(fragmentHost, fragment, true)
    }
}
