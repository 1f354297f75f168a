/*
 * Fragment effect that creates BriveNexFragment through the host's fragment factory and adds it to
 * the host with an animation.
 */
package brivenex

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragmentWithAnimation
import onekey.addflow.brivenex.BriveNexFragment

class BriveNexAction() : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // Going through fragmentFactory lets the host's factory build the fragment. The cast
        // throws ClassCastException if that factory returns a different type.
        host.addFragmentWithAnimation(
            host.fragmentFactory.instantiate(
                BriveNexFragment::class.java.classLoader,
                BriveNexFragment::class.java.name
            ) as BriveNexFragment,
            null
        )
    }

}
