/*
 * Fragment effect that adds a NearbyFragment to the host with an animation.
 */
package brivenex

import androidx.fragment.app.Fragment
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragmentWithAnimation
import nearby.NearbyFragment

class DefaultFragmentAction(
    private val router: BriveNexNavigation2
) : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        host.addFragmentWithAnimation(createFragment(), null)
    }

    /**
     * A new fragment is built on each invoke, so invoking twice adds two separate instances.
     */
    private fun createFragment(): Fragment {
        return NearbyFragment()
    }

}
