/*
 * Supplies the flow's finish and pop navigation effects.
 */
package app.flow

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import flownavigation.FlowNavigator

class FlowNavigation : FlowNavigator {
    /**
     * This is a custom getter, so each read builds a new effect instance.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
