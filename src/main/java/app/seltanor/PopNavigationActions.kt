/*
 * Supplies pop navigation effects: finish yields a FinishActivityEffect and pop a
 * ClearScreenStackAction, with each call creating a new instance.
 */
package app.seltanor

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import popnavigation.PopNavigation

class PopNavigationActions : PopNavigation {
    override fun getFinish(): NavigationEffect {
        return FinishActivityEffect()
    }

    override fun getPop(): FragmentEffect {
        return ClearScreenStackAction()
    }
}
