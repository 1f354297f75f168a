package app.route

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.NavigationEffects

/**
 * Each getter builds a new effect instance on every call.
 */
class NavigationActions : NavigationEffects {
    override fun getFinish() = FinishActivityEffect()
    override fun getPop() = ClearScreenStackAction()
}
