package navigation5

import app.login.LogInNavigator
import app.main.nav.MainLegacyNavigationRouter.LegacyMainNavigationAction
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.createaccount.CreateAccountNavigator.LegalAgreementsAction
import onekey.account.data.InvitationStatusResponse
import onekey.legal.legalagreements.LegalAgreementsParams
import onekey.main.legacy.MainActivityViewModelParams

/**
 * Stopgap for MainNavigator.kt, which waits in pending/ for the invitation activities and the EULA
 * screen that it opens: the sign-in screen's ways to the main screen, the legal agreements and
 * forgot password, as MainNavigator takes them. Drop this file when MainNavigator.kt comes in.
 */
class SignInScreenNavigator : LogInNavigator {
    override val finish: NavigationEffect get() = FinishActivityEffect()
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /** The main screen, on top of a new task, as MainNavigator's MainActivityAction opens it. */
    override fun navigateToWelcome(): NavigationEffect = LegacyMainNavigationAction(MainActivityViewModelParams(null))

    override fun createLoginRequest(email: String): EmailFragmentAction = EmailFragmentAction(email)

    /** The legal agreements for [email], as MainNavigator opens them. */
    override fun navigateForEmail(email: String): NavigationEffect = LegalAgreementsAction(LegalAgreementsParams(email, false))

    override fun navigateToInvitation(invite: InvitationStatusResponse): NavigationEffect =
        waiting("onekey.education.invite.InviteEducationActivity")

    override fun navigateToAcceptedInvitation(invite: InvitationStatusResponse): NavigationEffect =
        waiting("onekey.people.invite.pendinginvite.PendingInviteActivity")

    override fun eula(url: String): AltFragmentEffect = waiting("eula.EulaFragment")

    private fun waiting(screen: String): Nothing = throw UnsupportedOperationException("$screen is not in the build yet")
}
