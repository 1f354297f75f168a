/*
 * Supplies the two navigation effects this interface asks for, building a fresh effect object each
 * time either property is read.
 */
package app.navigation4

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import finditem.CalbeViaNavigation

class NavigationImpl : CalbeViaNavigation {
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
