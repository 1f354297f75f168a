package navigation5

import app.login.LogInNavigator
import app.main.nav.MainLegacyNavigationRouter.LegacyMainNavigationAction
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.showDialogOnce
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import eula.EulaFragment
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.createaccount.CreateAccountNavigator.LegalAgreementsAction
import onekey.account.data.InvitationStatusResponse
import onekey.legal.legalagreements.LegalAgreementsParams
import onekey.main.legacy.MainActivityViewModelParams

/**
 * Stopgap for MainNavigator.kt, which waits in pending/ for the invitation activities that it
 * opens: the sign-in screen's ways to the main screen, the legal agreements, the EULA and forgot
 * password, as MainNavigator takes them. Drop this file when MainNavigator.kt comes in.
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

    /** The EULA at [url] over the screen, as MainNavigator's EulaAction shows it. */
    override fun eula(url: String): AltFragmentEffect = object : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) {
            val fragment = navigator.fragmentFactory.instantiate(EulaFragment::class.java.classLoader!!, EulaFragment::class.java.name) as EulaFragment
            w4_2.A(fragment, BundlePair(fragment.BUNDLE_KEY, url))
            navigator.showDialogOnce(EulaFragment::class.java.name + url, fragment, android.R.id.content)
        }
    }

    private fun waiting(screen: String): Nothing = throw UnsupportedOperationException("$screen is not in the build yet")
}
