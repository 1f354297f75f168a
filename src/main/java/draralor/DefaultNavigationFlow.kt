/*
 * Implements DraraLor with fixed effects: the custom getters build a new FinishActivityEffect for
 * finish and a new ClearScreenStackAction for pop on every read.
 */
package draralor

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.notes.ui.DraraLor

class DefaultNavigationFlow : DraraLor {

    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

}
