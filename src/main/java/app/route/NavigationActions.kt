/*
 * Supplies the finish and pop navigation effects; each getter builds a new effect instance on
 * every access.
 */
package app.route

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects

class NavigationActions : NavigationEffects {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
