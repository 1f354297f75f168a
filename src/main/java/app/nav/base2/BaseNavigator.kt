/*
 * Implements ScreenRoute's exits: finish ends the host's activity only when its context is an
 * Activity, and each read of finish or pop builds a fresh effect.
 */
package app.nav.base2

import app.inputdemo.ScreenRoute
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class BaseNavigator : ScreenRoute {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
