/*
 * Both getters return a new effect on every read: ClearScreenStackAction for pop and
 * FinishActivityEffect for finish.
 */
package app.invitation.nav

import app.invitation.ui.InvitationNavigation
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect

class InvitationNavigationActions : InvitationNavigation {
    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
    override val finish: NavigationEffect
        get() = FinishActivityEffect()
}
