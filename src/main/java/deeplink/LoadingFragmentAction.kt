/*
 * Fragment effect that creates LoadingFragment through the host's fragment factory and adds it
 * with an animation.
 */
package deeplink

import com.ralvalia.mymilwaukee.loading.LoadingFragment
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

class LoadingFragmentAction() : FragmentEffect {

    override fun invoke(host: FragmentHost) {
        // This addFragmentWithAnimation comes from app.nav.core, not from the navigation package
        // used by the BriveNex actions. The cast throws if the factory returns another type.
        host.addFragmentWithAnimation(
            host.fragmentFactory.instantiate(
                LoadingFragment::class.java.classLoader,
                LoadingFragment::class.java.name
            ) as LoadingFragment,
            null
        )
    }

}
