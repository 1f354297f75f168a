/*
 * Maps each destination of the LogInNavigator interface to an effect object that does its work
 * only when invoked. Activity effects build an Intent for their target activity and put their
 * params under that activity's argument key; fragment effects instantiate a fragment through the
 * host's factory. The only state the navigator holds is one prebuilt main-activity effect. Every
 * other method and getter hands back a fresh effect.
 */
package navigation5

import app.login.LogInNavigator
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.LocalNavigator
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import android.content.Intent
import bundles.BundleBuilder
import brivenex.FragmentInstantiator
import converters.toInviteEducationParams
import eula.EulaFragment
import factories.FragmentFactories
import intents.startActivityWithFlags
import app.util.convert.ValueHelpers
import pairs.Pair
import onekey.account.data.InvitationStatusResponse
import onekey.education.invite.InviteEducationActivity
import onekey.education.invite.InviteEducationParams
import onekey.legal.LegalAgreementsActivity
import onekey.legal.legalagreements.LegalAgreementsParams
import onekey.main.legacy.MainActivity
import onekey.main.legacy.MainActivityViewModelParams
import onekey.people.invite.pendinginvite.PendingInviteActivity
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments

internal class MainNavigator : LogInNavigator {
    /**
     * The response is converted to InviteEducationParams at call time, so the effect carries only
     * the converted params.
     */
    override fun navigateToInvitation(inviteStatusResponse: InvitationStatusResponse): NavigationEffect {
        return InviteEducationAction(inviteStatusResponse.toInviteEducationParams())
    }

    /**
     * A getter, so each read yields a new FinishActivityEffect rather than a shared one.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()
    /**
     * Built once with null params and returned by every navigateToWelcome call, so all those calls
     * share one instance.
     */
    private val mainActivityAction: MainActivityAction = MainActivityAction(MainActivityViewModelParams(null))
    /**
     * Like finish, a new ClearScreenStackAction is created on each read.
     */
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override fun navigateToWelcome(): NavigationEffect {
        return mainActivityAction
    }

    override fun navigateForEmail(email: String): NavigationEffect {
        return LegalAgreementsAction(LegalAgreementsParams(email, false))
    }

    override fun navigateToAcceptedInvitation(status: InvitationStatusResponse): NavigationEffect {
        return PendingInviteAction(status)
    }

    override fun eula(s: String): AltFragmentEffect {
        return EulaAction(s)
    }

    /**
     * Returns the concrete EmailFragmentAction, which adds a ForgotPasswordFragment carrying this
     * email.
     */
    override fun createLoginRequest(email: String): EmailFragmentAction {
        return EmailFragmentAction(email)
    }

    /**
     * Shows EulaFragment as a dialog over android.R.id.content instead of pushing it with
     * addFragment, as the other fragment effects in this package do.
     */
    private class EulaAction constructor(private val s: String) : AltFragmentEffect {
        override fun invoke(t: FragmentHost) {
            val fragmentFactory = FragmentFactories.requireFragmentFactory(t, "t", "getFragmentFactory(...)")
            val classLoader = EulaFragment::class.java.classLoader
            val fragment = FragmentInstantiator.instantiate(
                EulaFragment::class.java,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)"
            ) as EulaFragment
            // The argument is attached before showDialogOnce, so it is in place when the fragment
            // is handed to the host.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, s))
            // The tag is the fragment class name followed by the argument
            t.showDialogOnce(EulaFragment::class.java.name + s, fragment, android.R.id.content)
        }
    }

    private class InviteEducationAction constructor(private val params: InviteEducationParams) : NavigationEffect {

        /**
         * Starts the activity with no launch flags, unlike LegalAgreementsAction and
         * MainActivityAction.
         */
        override fun invoke(t: LocalNavigator) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, InviteEducationActivity::class.java)

            // Each activity action looks up the argument key for its own target class and stores
            // its params under that key's name, so the target must read the same key.
            val argumentKey = ValueHelpers.argumentKeyFor(InviteEducationActivity::class)
            intent.putExtras(BundleBuilder.build(Pair(argumentKey.name, params)))
            screenContext.startActivity(intent)
        }
    }

    private class LegalAgreementsAction constructor(
        private val params: LegalAgreementsParams
    ) : NavigationEffect {

        /**
         * Delegates to startActivityWithFlags with FLAG_ACTIVITY_NEW_TASK instead of calling
         * startActivity directly.
         */
        override fun invoke(t: LocalNavigator) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, LegalAgreementsActivity::class.java)

            val argumentKey = ValueHelpers.argumentKeyFor(LegalAgreementsActivity::class)
            startActivityWithFlags(
                intent,
                BundleBuilder.build(Pair(argumentKey.name, params)),
                Intent.FLAG_ACTIVITY_NEW_TASK,
                screenContext,
                intent
            )
        }
    }

    /**
     * status is held as Any and put into the bundle unchanged; navigateToAcceptedInvitation passes
     * the InvitationStatusResponse itself.
     */
    private class PendingInviteAction constructor(private val status: Any) : NavigationEffect {

        override fun invoke(t: LocalNavigator) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, PendingInviteActivity::class.java)

            val argumentKey = ValueHelpers.argumentKeyFor(PendingInviteActivity::class)
            intent.putExtras(BundleBuilder.build(Pair(argumentKey.name, status)))
            screenContext.startActivity(intent)
        }
    }

    private class MainActivityAction constructor(
        private val params: MainActivityViewModelParams
    ) : NavigationEffect {

        override fun invoke(t: LocalNavigator) {
            val screenContext = t.screenContext
            val intent = Intent(t.screenContext, MainActivity::class.java)

            val argumentKey = ValueHelpers.argumentKeyFor(MainActivity::class)
            intent.putExtras(BundleBuilder.build(Pair(argumentKey.name, params)))

            // NEW_TASK plus CLEAR_TOP: if MainActivity already exists in the task, the activities
            // above it are cleared instead of stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            screenContext.startActivity(intent)
        }
    }

}
