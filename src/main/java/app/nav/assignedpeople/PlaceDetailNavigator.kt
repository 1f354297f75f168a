/*
 * Supplies the place-detail screen's navigation effects: finishing the activity, clearing the
 * screen stack and pushing the assigned-people fragment. finish and pop build a new effect on
 * every read, while the assigned-people effect is created once and shared across reads.
 */
package app.nav.assignedpeople

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import navigation.addFragment
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment
import placedetail.PlaceDetailNavigation

class PlaceDetailNavigator : PlaceDetailNavigation {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    private val assignedPeopleAction = AssignedPeopleFragmentAction()
    /**
     * Declared with the concrete action type rather than FragmentEffect, so callers receive an
     * AssignedPeopleFragmentAction directly.
     */
    override val assignedPeopleFragment: AssignedPeopleFragmentAction
        get() = assignedPeopleAction

    /**
     * The fragment comes from the host's fragmentFactory and is added with a back-stack entry, so
     * system back removes it again.
     */
    class AssignedPeopleFragmentAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            t.addFragment(
                fragment = t.fragmentFactory.instantiate(
                    AssignedPeopleToPlaceFragment::class.java.classLoader!!,
                    AssignedPeopleToPlaceFragment::class.java.name
                ) as AssignedPeopleToPlaceFragment,
                addToBackStack = true
            )
        }
    }
}
