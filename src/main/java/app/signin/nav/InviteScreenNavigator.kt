package app.signin.nav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.screen3.MainScreen
import education.invite.InviteNavigation

/**
 * Stopgap for SignInNavigationRouter, which waits in pending/ for the screens that it opens
 * (brivenex.ChooseDataFragment, app.notes.ui.NoteFragment): the invite landing's ways that the build
 * can take (finish, pop, the invited person's sign-in, app.screen3.MainScreen), as the router takes
 * them; the others open nothing yet. Drop this file when SignInNavigationRouter comes in.
 */
class InviteScreenNavigator : InviteNavigation {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override fun buildRoute(name: String, email: String): SignInFragmentAction = SignInFragmentAction(name, email)

    // The screens that aren't in the build yet open nothing: brivenex.ChooseDataFragment, app.notes.ui.NoteFragment.
    override val acceptAction: InviteActions.AcceptAction get() = object : InviteActions.AcceptAction {
        override fun invoke(host: FragmentHost) = Unit
    }
    /** app.screen3.MainScreen, added to the back stack, as the router's MainScreenAction opens it. */
    override val declineAction: InviteActions.DeclineAction get() = object : InviteActions.DeclineAction {
        override fun invoke(host: FragmentHost) = host.addFragment(
            host.screenFragmentManager.fragmentFactory.instantiate(MainScreen::class.java.classLoader!!, MainScreen::class.java.name)
        )
    }
    override val assignAdminAction: InviteActions.AssignAdminAction get() = object : InviteActions.AssignAdminAction {
        override fun invoke(host: FragmentHost) = Unit
    }
}
