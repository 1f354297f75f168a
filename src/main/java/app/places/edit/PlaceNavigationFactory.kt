/*
 * Place search navigation in which pop, finish and editPlace each return a newly built effect on
 * every access or call.
 */
package app.places.edit

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.places.search.PlaceSearchNavigation

class PlaceNavigationFactory : PlaceSearchNavigation {

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * showEditButton is not passed on, because PlaceEditScreen always uses its own fixed flags.
     */
    override fun editPlace(id: Long, showEditButton: Boolean): FragmentEffect {
         return PlaceEditScreen(id)
    }

    override val finish: NavigationEffect
        get() = FinishActivityEffect()
}
