/*
 * Navigator whose finish and pop getters return a new FinishActivityEffect and a new
 * ClearScreenStackAction on each access.
 */
package app.nav.root

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import ui.changeemail.ChangeEmailNavigator

class RootNavigation : ChangeEmailNavigator {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
