package onekey.places.removeperson

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * Where the confirmation of removing a person from a place goes: back, or to the reassignment of the person's
 * tools ([openOrphanToolReassignment]), which answers under [RemovePersonConfirmationResults.OrphanToolReassignmentResult].
 */
interface RemovePersonConfirmationNavigation : NavigationEffects {
    fun openOrphanToolReassignment(fromId: Long, toId: Long): FragmentEffect

    abstract class RemovePersonConfirmationResults<T>(name: String) : ResultKeyGroup<T>(name) {
        /** The person and the place that the removed person's tools went to. */
        @Parcelize
        object OrphanToolReassignmentResult : RemovePersonConfirmationResults<Pair<Long, Long>>("orphan tool reassignment result")
    }
}
