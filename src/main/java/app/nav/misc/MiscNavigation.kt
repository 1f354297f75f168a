/*
 * Implements MiscNavigationTarget with only finish and pop, and each getter creates a new effect
 * object on every read.
 */
package app.nav.misc

import misc.MiscNavigationTarget
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class MiscNavigation : MiscNavigationTarget {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
