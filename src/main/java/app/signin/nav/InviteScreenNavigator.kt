package app.signin.nav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import education.invite.InviteNavigation

/**
 * Stopgap for SignInNavigationRouter, which waits in pending/ for the screens that it opens
 * (brivenex.ChooseDataFragment, app.notes.ui.NoteFragment, app.screen3.MainScreen): the invite
 * landing's ways that the build can take (finish, pop, the invited person's sign-in), as the router
 * takes them; it refuses the others. Drop this file when SignInNavigationRouter comes in.
 */
class InviteScreenNavigator : InviteNavigation {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override fun buildRoute(name: String, email: String): SignInFragmentAction = SignInFragmentAction(name, email)

    override val acceptAction: InviteActions.AcceptAction get() = waiting("brivenex.ChooseDataFragment")
    override val declineAction: InviteActions.DeclineAction get() = waiting("app.screen3.MainScreen")
    override val assignAdminAction: InviteActions.AssignAdminAction get() = waiting("app.notes.ui.NoteFragment")

    private fun waiting(screen: String): Nothing = throw UnsupportedOperationException("$screen is not in the build yet")
}
