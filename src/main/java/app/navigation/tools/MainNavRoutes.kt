/*
 * Routes for the nearby list screen. finish and pop return new effects on each read.
 * initialFragment is an effect that builds a NearbyListFragment through the host manager's
 * FragmentFactory and passes it to addFragmentWithAnimation with null as the third argument.
 */
package app.navigation.tools

import app.nav.core.FinishActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.fragmentManager
import navigation.addFragmentWithAnimation

import nearby.list.NearbyComponent
import tools.NearbyListFragment

class MainNavRoutes : NearbyComponent {
    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /**
     * Created once per MainNavRoutes instance, unlike finish and pop, which rebuild on each read.
     */
    val initialFragment = FragmentReplaceAction()

    class FragmentReplaceAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val fragmentFactory = t.fragmentManager.fragmentFactory
            val classLoader = NearbyListFragment::class.java.classLoader
            // Going through the manager's FragmentFactory means a custom factory set on that
            // manager is used; the cast throws ClassCastException if the factory returns another
            // type.
            val fragment = fragmentFactory.instantiate(
                classLoader,
                NearbyListFragment::class.java.name
            ) as NearbyListFragment
            addFragmentWithAnimation(t, fragment, null)
        }
    }
}
