package places.transfer.confirmation

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

/** The confirmation's ways out: it goes back to the screen that the transfer started from. */
class MaterialViewModel : NavigationEffects {
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()
}
