/*
 * Supplies survey UI with navigation effects: each read of finish or pop builds a new effect
 * instance rather than reusing one.
 */
package app.factory

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.segmentation.SurveyUiScope

class ScreenFactory : SurveyUiScope {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
