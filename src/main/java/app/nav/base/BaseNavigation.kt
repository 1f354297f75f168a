/*
 * Implements ScanEffects with only finish and pop, each getter building a new effect object on
 * every read.
 */
package app.nav.base

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import r9.ScanEffects

class BaseNavigation  : ScanEffects {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

}
