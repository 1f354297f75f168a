/*
 * Fragment effect that opens AddNearbyToolListFragment with the caller's nearby-tool result key as
 * its only argument, then adds it to the host.
 */
package app.addflow.navigation2

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import helpers.HostFactories
import brivenex.FragmentInstantiator
import onekey.addflow.brivenex.BriveNexNavigation
import onekey.addflow.nearby.AddNearbyToolListFragment

class NearbyToolResultAction(
    val resultKey: BriveNexNavigation.BriveNexResults.NearbyToolResult,
) : FragmentEffect {

    override fun invoke(fragmentHost: FragmentHost) {
        val fragmentClass = AddNearbyToolListFragment::class.java
        // Unlike the item and kit actions, this gets the factory through
        // HostFactories.checkedFromHost rather than FragmentFactories.fromHost.
        val fragmentFactory = HostFactories.checkedFromHost(fragmentHost, "t", "getFragmentFactory(...)")
        val classLoader = AddNearbyToolListFragment::class.java.classLoader
        val fragment = FragmentInstantiator.instantiate(
            fragmentClass,
            classLoader,
            fragmentFactory,
            classLoader,
            "instantiate(...)",
        ) as AddNearbyToolListFragment
        // The result key given to the constructor is the only argument, set before the fragment is
        // added.
        fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY, resultKey),
        )
        addFragment(fragmentHost, fragment, true)
    }
}
