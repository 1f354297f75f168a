/*
 * Gives a screen its finish effect, a FinishActivityEffect, and its pop effect, a
 * ClearScreenStackAction, building a new effect object on every property read.
 */
package app.navigation5

import screens.ScreenActionSet
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

/**
 * Default finish and pop actions for a screen.
 */
class ScreenActions : ScreenActionSet {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
