package addtracker

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/** The ways out of a kit's items for a tracking tag: back to the product search, or the flow's end. */
object TrackingTagKitItemsNavigator : AddTrackingTagEffects {
    override val pop: FragmentEffect get() = ClearScreenStackAction()
    override val finish: NavigationEffect get() = FinishActivityEffect()
}
