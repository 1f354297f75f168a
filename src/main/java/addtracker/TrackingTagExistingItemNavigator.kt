package addtracker

import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.ClearScreenStackAction

/** The ways out of the choice of an item for a tracking tag: back to the screen that opened it, or the flow's end. */
object TrackingTagExistingItemNavigator : TrackingTagExistingItemContract {
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override val finish: NavigationEffect get() = FinishActivityEffect()
}
