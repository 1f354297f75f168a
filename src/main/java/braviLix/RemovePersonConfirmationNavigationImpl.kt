/*
 * Provides the remove-person confirmation screen's navigation effects. Finish and pop are built
 * anew on each read. The reassignment effect is built per call from the ids it is given.
 */
package braviLix

import nav.ActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import onekey.places.removeperson.RemovePersonConfirmationNavigation

class RemovePersonConfirmationNavigationImpl : RemovePersonConfirmationNavigation {

    override val finish: ActivityEffect
        get() = FinishActivityEffect()
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * A new destination is returned per call so that each one carries its own fromId and toId.
     */
    override fun openOrphanToolReassignment(
        fromId: Long,
        toId: Long
    ) = OrphanToolReassignmentDestination(fromId, toId)

}
