package draralor

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.notes.ui.DraraLor

/**
 * Holds no state; finish and pop return a new effect on every call.
 */
class DefaultNavigationFlow : DraraLor {

    override fun getFinish(): NavigationEffect = FinishActivityEffect()
    override fun getPop(): FragmentEffect = ClearScreenStackAction()

}
