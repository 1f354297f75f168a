package navigation3

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragmentWithAnimation
import app.photos.camera.CameraFragment
import app.photos.camera.CameraNavigation
import brivenex.FragmentInstantiator

internal class NavigationFactory : CameraNavigation {

    private val fragmentAction = object : FragmentEffect {

        override fun invoke(navigator: FragmentHost) {
            val fragmentFactory = navigator.fragmentFactory
            // The fragment's own class loader is passed so that the host's fragment factory can
            // resolve CameraFragment.
            val classLoader = CameraFragment::class.java.classLoader

            val fragmentInstance = FragmentInstantiator.instantiate(
                CameraFragment::class.java, classLoader,
                fragmentFactory, classLoader, "instantiate(...)"
            ) as CameraFragment

            // No arguments bundle is set, so CameraFragment starts without parameters.
            addFragmentWithAnimation(navigator, fragmentInstance, null)
        }
    }


    /**
     * Each call returns a new effect instance.
     */
    override fun getPop(): FragmentEffect = ClearScreenStackAction<Unit>()

    override fun getFinish(): NavigationEffect = FinishActivityEffect()
}
