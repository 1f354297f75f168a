/*
 * Declares the navigation effects the login view model builds; each method only returns an effect,
 * and the caller then sends or posts it.
 */
package app.login

import app.nav.core.AltFragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import navigation5.EmailFragmentAction
import onekey.account.data.InvitationStatusResponse

interface LogInNavigator : NavigationEffects {

    fun navigateForEmail(email: String): NavigationEffect

    fun createLoginRequest(email: String): EmailFragmentAction

    fun navigateToInvitation(invite: InvitationStatusResponse): NavigationEffect

    fun navigateToAcceptedInvitation(invite: InvitationStatusResponse): NavigationEffect

    fun eula(url: String): AltFragmentEffect

    fun navigateToWelcome(): NavigationEffect
}
