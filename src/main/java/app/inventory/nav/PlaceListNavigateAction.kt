package app.inventory.nav

import androidx.fragment.app.Fragment
import places.list.PlaceListFragment
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

class PlaceListNavigateAction(
    val arguments: Pair<Int, Int>
) : FragmentEffect {
    /**
     * The cast below throws if the host's factory returns another fragment class for this name.
     */
    override fun invoke(param: FragmentHost) = with(param) {
        val fragmentFactory = fragmentFactory
        val fragment: Fragment = fragmentFactory.instantiate(
            PlaceListFragment::class.java.classLoader,
            PlaceListFragment::class.java.name
        )
        addFragmentWithAnimation(fragment as PlaceListFragment, arguments)
    }
}
