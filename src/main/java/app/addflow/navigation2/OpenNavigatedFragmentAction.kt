/*
 * Fragment effect that creates NavigatedFragment through the host's fragment factory and adds it
 * at once. Unlike the other actions, it sets no arguments.
 */
package app.addflow.navigation2

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import helpers.HostFactories
import brivenex.FragmentInstantiator
import navigated.NavigatedFragment

class OpenNavigatedFragmentAction : FragmentEffect {
    override fun invoke(fragmentHost: FragmentHost) {
        val fragmentClass = NavigatedFragment::class.java
        val fragmentFactory = HostFactories.checkedFromHost(fragmentHost, "t", "getFragmentFactory(...)")
        val classLoader = NavigatedFragment::class.java.classLoader
        // Creation and adding happen in one step, so the fragment is added with no bundle
        // attached.
        addFragment(
            fragmentHost,
            FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)",
            ) as NavigatedFragment,
            true,
        )
    }
}
