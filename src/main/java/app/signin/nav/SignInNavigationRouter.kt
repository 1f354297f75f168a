/*
 * Routes the invite screen's outcomes to fragments: accept opens ChooseDataFragment, decline opens
 * MainScreen and assign-admin opens NoteFragment, each added to the back stack. Every action
 * object is created once with the router, and the overriding getters hand back those same
 * instances. buildRoute creates a new SignInFragmentAction on each call from the given name and
 * email.
 */
package app.signin.nav

import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.fragmentManager

import app.notes.ui.NoteFragment

import app.screen3.MainScreen

import brivenex.ChooseDataFragment

import education.invite.InviteNavigation

class SignInNavigationRouter : InviteNavigation {

    class ChooseDataFragmentAction : InviteActions.AcceptAction {
        override fun invoke(host: FragmentHost) {
            // Instantiating through the host FragmentManager's factory rather than calling the
            // constructor lets whatever factory is installed there build the fragment and supply
            // its dependencies.
            val fragment = host.fragmentManager.fragmentFactory
                .instantiate(ChooseDataFragment::class.java.classLoader!!, ChooseDataFragment::class.java.name) as ChooseDataFragment

            // With addToBackstack set, pressing back removes this fragment and returns to the
            // screen beneath it.
            host.addFragment(fragment, addToBackstack = true)
        }
    }

    class NoteFragmentAction : InviteActions.AssignAdminAction {
        override fun invoke(host: FragmentHost) {
            val fragment = host.fragmentManager.fragmentFactory
                .instantiate(NoteFragment::class.java.classLoader!!, NoteFragment::class.java.name) as NoteFragment

            host.addFragment(fragment, addToBackstack = true)
        }
    }

    class MainScreenAction : InviteActions.DeclineAction {
        override fun invoke(host: FragmentHost) {
            val fragment = host.fragmentManager.fragmentFactory
                .instantiate(MainScreen::class.java.classLoader!!, MainScreen::class.java.name) as MainScreen

            host.addFragment(fragment, addToBackstack = true)
        }
    }

    val chooseDataAction = ChooseDataFragmentAction()

    val noteAction = NoteFragmentAction()

    val mainScreenAction = MainScreenAction()

    override fun buildRoute(
        name: String?,
        email: String
    ): SignInFragmentAction {
        return SignInFragmentAction(name, email)
    }

    override val acceptAction: ChooseDataFragmentAction get() =
        chooseDataAction

    override val declineAction: MainScreenAction get() =
        mainScreenAction

    override val assignAdminAction: NoteFragmentAction get() =
        noteAction

    /**
     * finish and pop are getters, so each read yields a new effect object.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()
}
