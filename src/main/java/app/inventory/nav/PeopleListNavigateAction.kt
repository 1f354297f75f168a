package app.inventory.nav

import androidx.fragment.app.Fragment
import com.ralvalia.mymilwaukee.people.list.PeopleListFragment
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragmentWithAnimation

class PeopleListNavigateAction(
    val arguments: Pair<Int, Int>
) : FragmentEffect {
    /**
     * The cast below throws if the host's factory returns another fragment class for this name.
     */
    override fun invoke(param: FragmentHost) = with(param) {
        val fragmentFactory = fragmentFactory
        val fragment: Fragment = fragmentFactory.instantiate(
            PeopleListFragment::class.java.classLoader,
            PeopleListFragment::class.java.name
        )
        addFragmentWithAnimation(fragment as PeopleListFragment, arguments)
    }
}
