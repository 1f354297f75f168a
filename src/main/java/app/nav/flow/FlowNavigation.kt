/*
 * Maps a flow's finish and pop actions to effects that finish the activity and clear the screen
 * stack.
 */
package app.nav.flow

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import navigation.NavigationActions

class FlowNavigation : NavigationActions {
    /**
     * These are getters, so each read builds a new effect object.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()
}
