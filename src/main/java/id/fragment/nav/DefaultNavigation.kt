/*
 * Supplies finish and pop effects, building a new FinishActivityEffect or ClearScreenStackAction
 * on every read.
 */
package id.fragment.nav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.roles.RoleNavigation

class DefaultNavigation : RoleNavigation {

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
