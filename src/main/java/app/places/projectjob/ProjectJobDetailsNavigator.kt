/*
 * Navigation effects for the project job details screen, each of which opens one fragment on the
 * host's back stack. placeLocation builds a new effect per call, while the assigned people and
 * division list effects are created once per navigator and reused. Every screen creates its
 * fragment through the host's fragment factory with that fragment class's own class loader. It may
 * attach a single argument and then adds the fragment with the back stack enabled.
 */
package app.places.projectjob

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.places.list.addplace.projectjobdetails.ProjectJobDetailsNavigation
import com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import onekey.base.searchable.SearchableParams
import division.DivisionListFragment

class ProjectJobDetailsNavigator : ProjectJobDetailsNavigation {

    /**
     * These screens hold no fields, so one instance each serves every read of the matching
     * property.
     */
    private val assignedPeopleNavigation = AssignedPeopleScreen()
    private val searchableDivisionNavigation = SearchableDivisionScreen()

    override fun placeLocation(showLocationDetails: Boolean): FragmentEffect =
        PlaceLocationScreen(showLocationDetails)

    override val assignedPeople: FragmentEffect
        get() = assignedPeopleNavigation

    override val searchableDivision: FragmentEffect
        get() = searchableDivisionNavigation

    /**
     * Carries only the showLocationDetails flag, which becomes the fragment's single argument
     * under its BUNDLE_KEY.
     */
    class PlaceLocationScreen(private val showLocationDetails: Boolean) : FragmentEffect {
        override fun invoke(fragment: FragmentHost) {
            val fragmentClass = PlaceLocationFragment::class.java
            val fragmentFactory = fragment.fragmentFactory
            val classLoader = PlaceLocationFragment::class.java.classLoader
            // Instantiation goes through the host's fragment factory, and the fragment's class
            // loader fills both loader slots of the call.
            val target = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as PlaceLocationFragment
            // Arguments are set before the fragment is added, as Android fragments need their
            // arguments in place before they are attached.
            target.withArguments(BundlePair(target.BUNDLE_KEY, showLocationDetails))
            fragment.addFragment(target, addToBackstack = true)
        }
    }

    /**
     * Pushes the assigned people fragment with no arguments.
     */
    class AssignedPeopleScreen : FragmentEffect {
        override fun invoke(fragment: FragmentHost) {
            val fragmentClass = AssignedPeopleToPlaceFragment::class.java
            val fragmentFactory = fragment.fragmentFactory
            val classLoader = AssignedPeopleToPlaceFragment::class.java.classLoader
            val target = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as AssignedPeopleToPlaceFragment
            fragment.addFragment(target, addToBackstack = true)
        }
    }

    class SearchableDivisionScreen : FragmentEffect {
        override fun invoke(fragment: FragmentHost) {
            // Search params are built from the DivisionIdResult result key, with null as the
            // second value and 30 as the third.
            val params = SearchableParams(
                ProjectJobDetailsNavigation.ProjectJobDetailsResults.DivisionIdResult,
                null,
                30
            )
            val fragmentClass = DivisionListFragment::class.java
            val fragmentFactory = fragment.fragmentFactory
            val classLoader = DivisionListFragment::class.java.classLoader
            val target = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as DivisionListFragment
            target.withArguments(BundlePair(target.BUNDLE_KEY, params))
            fragment.addFragment(target, addToBackstack = true)
        }
    }
}
