/*
 * Opens the screens reachable from home base details as fragment effects that run against a
 * FragmentHost. Each action asks the host's fragmentFactory for the fragment by class name and
 * casts it back to its concrete type. It then attaches any arguments before calling addFragment.
 * The assigned-people and division actions are built once per navigator and reused. placeLocation
 * makes a new action on each call so it can carry its flag.
 */
package homebase

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.addplace.homebase.HomeBaseDetailsNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import division.DivisionListFragment
import onekey.base.searchable.SearchableParams

class HomeBaseDetailsNavigator : HomeBaseDetailsNavigation {
    override val assignedPeople: FragmentEffect = AssignedPeopleAction()
    override fun placeLocation(remove: Boolean): FragmentEffect = PlaceLocationAction(remove)
    override val searchableDivision: FragmentEffect = DivisionSearchAction()

    /**
     * SearchableParams names the DivisionId result of HomeBaseDetailsResults and reaches the
     * division list under that fragment's BUNDLE_KEY.
     */
    class DivisionSearchAction: FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val params = SearchableParams(
                HomeBaseDetailsNavigation.HomeBaseDetailsResults.DivisionId
            )
            val classLoader = DivisionListFragment::class.java.classLoader
            val divisionListFragment = host.fragmentFactory
                .instantiate(classLoader, DivisionListFragment::class.java.name) as DivisionListFragment
            // hand the pairs to the fragment
            divisionListFragment.withArguments(BundlePair(divisionListFragment.BUNDLE_KEY, params))
            host.addFragment(divisionListFragment, true)
        }
    }

    class AssignedPeopleAction : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val classLoader = AssignedPeopleToPlaceFragment::class.java.classLoader
            val assignedPeopleFragment = host.fragmentFactory
                .instantiate(classLoader, AssignedPeopleToPlaceFragment::class.java.name) as AssignedPeopleToPlaceFragment
            host.addFragment(assignedPeopleFragment, true)
        }
    }

    /**
     * The remove flag is stored here and reaches the fragment only when the effect runs, as its
     * BUNDLE_KEY argument.
     */
    class PlaceLocationAction(private val remove: Boolean) : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            val classLoader = PlaceLocationFragment::class.java.classLoader
            val placeLocationFragment = host.fragmentFactory
                .instantiate(classLoader, PlaceLocationFragment::class.java.name) as PlaceLocationFragment
            // hand the pairs to the fragment
            placeLocationFragment.withArguments(BundlePair(placeLocationFragment.BUNDLE_KEY, remove))
            host.addFragment(placeLocationFragment, true)
        }
    }
}
