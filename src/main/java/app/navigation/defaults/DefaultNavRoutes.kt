/*
 * Base routes: finish yields a FinishActivityEffect and pop yields a ClearScreenStackAction, and
 * both getters create a new effect on every read.
 */
package app.navigation.defaults

import routes.NavRoutes

import app.nav.core.FinishActivityEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class DefaultNavRoutes : NavRoutes {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
