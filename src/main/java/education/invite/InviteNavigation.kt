/*
 * Declares the navigation effects the invite landing screen emits: accept, decline and
 * assign-admin actions, plus a route built from an optional name and an email.
 */
package education.invite

import app.nav.core.NavigationEffects
import app.signin.nav.InviteActions
import app.signin.nav.SignInFragmentAction

interface InviteNavigation : NavigationEffects {
    fun buildRoute(name: String?, email: String): SignInFragmentAction
    val acceptAction: InviteActions.AcceptAction
    val declineAction: InviteActions.DeclineAction
    val assignAdminAction: InviteActions.AssignAdminAction
}
