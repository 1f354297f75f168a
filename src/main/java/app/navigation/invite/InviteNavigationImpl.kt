/*
 * Maps the invite education component's requests to navigation effects. Each call only builds a
 * new effect object, and navigation happens later, when the caller invokes that effect with a
 * host.
 */
package app.navigation.invite

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import invite.InviteEducationComponent
import onekey.education.invite.InviteEducationParams

class InviteNavigationImpl : InviteEducationComponent {
    /**
     * Returns an effect that opens ConfigFragment with the code as its only argument.
     */
    override fun getEducationViewModel(code: String): StringArgAction {
        return StringArgAction(code)
    }

    /**
     * Both getters build a new effect on every read rather than caching one.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    override fun getEducationViewModelFactory(inviteEducationParams: InviteEducationParams): InviteEducationAction {
        return InviteEducationAction(inviteEducationParams)
    }
}
