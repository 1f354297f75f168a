/*
 * Supplies the navigation effects for the orphan tool reassignment screen. The finish and pop
 * getters build a new effect on every read. The person and place pickers each reuse one
 * destination object held by this instance.
 */
package braviLix

import nav.ActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import onekey.places.orphantool.OrphanToolReassignmentNavigation

class OrphanToolReassignmentNavigationImpl : OrphanToolReassignmentNavigation {
    /**
     * Both destinations keep no state between invocations, so one object of each can be returned
     * for every picker call.
     */
    private val personSearch = PersonSearchDestination()
    private val placeSearch = PlaceSearchDestination()

    override val finish: ActivityEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun openPersonPicker(): FragmentEffect = personSearch

    override fun openPlacePicker(): FragmentEffect = placeSearch
}
