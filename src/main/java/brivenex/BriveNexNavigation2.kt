/*
 * Navigation for the choose-item-type flow. Here finish ends the activity and pop clears the
 * screen stack.
 */
package brivenex

import addflow.ChooseItemTypeNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class BriveNexNavigation2 : ChooseItemTypeNavigation {

    private val briveNexAction: BriveNexAction = BriveNexAction()

    private val defaultFragmentAction: DefaultFragmentAction = DefaultFragmentAction(this)

    /**
     * These are getters, so each read creates a new effect instead of reusing a stored one.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

}
