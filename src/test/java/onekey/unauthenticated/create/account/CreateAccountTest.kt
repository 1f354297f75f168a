package onekey.unauthenticated.create.account

import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import app.nav.core.addFragment
import app.signin.SignInResult
import app.signin.dialogTexts
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.CoreApplication
import keys.BundleKeys
import app.login.LoginFragment
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.job
import onekey.legal.LegalAgreementsActivity
import onekey.legal.legalagreements.LegalAgreementsParams
import onekey.main.legacy.MainActivity
import onekey.settings.main.dialogNodes
import onekey.settings.main.tap
import onekey.unauthenticated.activity.UnauthenticatedActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.backend.graph

@RunWith(RobolectricTestRunner::class)
class CreateAccountTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /** Runs the main thread until [done] holds, while the app's background work goes on. */
    private fun <T> waitFor(done: () -> T?): T {
        // This runs up to 500 rounds of about 10 ms each, roughly 5 seconds plus idling time, and
        // returns the first non-null result. A Boolean false is non-null and would end the wait,
        // so callers map false to null with takeIf { it }.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The launcher's signed-out screens, with the create-account screen opened over the sign-in screen. */
    private fun openCreateAccount(): Pair<ActivityController<UnauthenticatedActivity>, CreateAccountFragment> {
        val router = Robolectric.buildActivity(RouterActivity::class.java).setup().get()
        val controller = Robolectric.buildActivity(UnauthenticatedActivity::class.java, shadowOf(router).nextStartedActivity).setup()
        val activity = controller.get()
        // Sign-in must be in the container before create-account is added over it, so that Back
        // returns to sign-in.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }
        activity.addFragment(activity.fragmentFactory.instantiate(activity.classLoader, CreateAccountFragment::class.java.name), true)
        val screen = waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? CreateAccountFragment }
        return controller to screen
    }

    private fun CreateAccountFragment.enter(email: String, password: String) {
        binding.inputEmail.setText(email)
        binding.passwordField.setText(password)
        // Idling after both fields are set lets the screen's validation update the create button.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * This takes the intent out, so a second call sees only a later start, or null.
     */
    private fun ActivityController<UnauthenticatedActivity>.nextStarted(): Intent? = shadowOf(get()).nextStartedActivity

    @Test
    fun createAnAccountOnTheScreenThenSignIn() {
        val (controller, screen) = openCreateAccount()
        screen.enter("ann@example.com", "Secret-12")
        assertTrue(screen.binding.actionCreateAccount.isEnabled)

        assertEquals(MainActivity::class.java.name, controller.createAndAccept(screen).component?.className)
        // Accepting records all three agreements under the new account's e-mail.
        assertEquals(setOf("termsAccepted", "consentAccepted", "privacyAccepted"), server.acceptedAgreements("ann@example.com").keys)
        // Signing in with the same password shows that the account was made.
        assertEquals(SignInResult.Success, runBlocking { graph.signInUseCase.execute("ann@example.com", "Secret-12") })
    }

    /** Presses create, accepts the agreements and comes back to the screen, as the user does. */
    private fun ActivityController<UnauthenticatedActivity>.createAndAccept(screen: CreateAccountFragment): Intent {
        accept(screen)
        return waitFor { nextStarted() }
    }

    /** Presses create and accepts the agreements; back on the screen, the account is asked for. */
    private fun ActivityController<UnauthenticatedActivity>.accept(screen: CreateAccountFragment) {
        screen.binding.actionCreateAccount.performClick()
        // Create first starts the agreements activity, not the main one.
        val agreements = waitFor { nextStarted() }
        assertEquals(LegalAgreementsActivity::class.java.name, agreements.component?.className)
        val legal = Robolectric.buildActivity(LegalAgreementsActivity::class.java, agreements).setup().get()
        legal.findViewById<android.widget.Button>(R.id.acceptButton)!!.performClick()
        // takeIf turns false into null, so waitFor keeps waiting until the agreements screen
        // finishes.
        waitFor { legal.isFinishing.takeIf { it } }
        // Pausing and resuming stands for coming back to the create-account screen, whose resume
        // asks for the account.
        pause().resume()
    }

    @Test
    fun agreementsThatTheBackendCannotRecordKeepTheirScreenWithAnError() {
        // The agreements screen is opened directly, with its params under the key that BundleKeys
        // gives for its class, without going through create-account.
        val agreements = Intent(CoreApplication.instance, LegalAgreementsActivity::class.java).putExtras(
            bundleOf(BundleKeys.keyFor(LegalAgreementsActivity::class).name to LegalAgreementsParams("ann@example.com", false))
        )
        val legal = Robolectric.buildActivity(LegalAgreementsActivity::class.java, agreements).setup().get()
        // The server is closed before accepting, so the request to record the agreements fails.
        server.close()
        legal.findViewById<android.widget.Button>(R.id.acceptButton)!!.performClick()
        assertEquals("An error occurred. Please try again.", waitFor { ShadowToast.getTextOfLatestToast() })
        assertFalse(legal.isFinishing)
    }

    @Test
    fun anAccountThatTheBackendRefusesSaysItWasNotCreated() {
        // The e-mail is registered first, so the later create for it is refused.
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }
        val (controller, screen) = openCreateAccount()
        screen.enter("ann@example.com", "Secret-12")

        controller.accept(screen)

        // The texts are the title, the message and the button, in that order; ifEmpty maps no
        // dialog to null so that waitFor keeps waiting.
        assertEquals(listOf("Account not created", "The account could not be created. Please try again.", "OK"), waitFor { dialogTexts().ifEmpty { null } })

        // Its OK closes it, and back from the background the refused account is not asked for again.
        tap(dialogNodes(), "OK")
        // The count is taken after OK, so any dialog shown by the resume below would raise it.
        val shown = ShadowDialog.getShownDialogs().size
        controller.pause().resume()
        // The screen's resume runs in its view model's scope: wait until it has ended.
        waitFor { screen.viewModel.coroutineContext.job.children.none().takeIf { it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    /** The create-account screen with the newsletter's country selector open over it. */
    private fun openCountrySelector(): Triple<ActivityController<UnauthenticatedActivity>, CreateAccountFragment, android.widget.ListView> {
        val (controller, screen) = openCreateAccount()
        // A North American build offers the newsletter, once the screen's resume has read the build's region.
        waitFor { screen.binding.cbNewsletter.takeIf { it.visibility == android.view.View.VISIBLE } }
        // Checking the newsletter shows the country button.
        screen.binding.cbNewsletter.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, screen.binding.btnCountry.visibility)
        screen.binding.btnCountry.performClick()
        val countries = waitFor {
            // The selector fragment's root view is its ListView; the cast yields null until that
            // view exists.
            controller.get().supportFragmentManager.fragments.filterIsInstance<countryselector.CountrySelectorFragment>().firstOrNull()?.view as? android.widget.ListView
        }
        return Triple(controller, screen, countries)
    }

    @Test
    fun theNewsletterSignUpSendsTheCountryAndTradePicked() {
        val (controller, screen, countries) = openCountrySelector()
        // The country is found by its text, not its position; single fails unless the name appears
        // exactly once.
        val unitedStates = (0 until countries.count).single { countries.getItemAtPosition(it) == "United States" }
        countries.performItemClick(countries, unitedStates, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("United States", screen.binding.btnCountry.buttonValue)
        screen.binding.btnTrade.performClick()
        val trades = waitFor {
            controller.get().supportFragmentManager.fragments.filterIsInstance<com.ralvalia.mymilwaukee.createaccount.TradesSelectorDialogFragment>().firstOrNull()?.view as? android.widget.ListView
        }
        trades.performItemClick(trades, 1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Electrician", screen.binding.btnTrade.buttonValue)

        screen.enter("ann@example.com", "Secret-12")
        assertEquals(MainActivity::class.java.name, controller.createAndAccept(screen).component?.className)
        // The trade goes in the request's postal code, where the screen puts it.
        assertEquals("US" to "Electrician", (server.signUpMetadata("ann@example.com") as Map<*, *>).let { it["country_code"] to it["postal_code"] })
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun onAFrenchDeviceTheCountrySelectorListsTheCountriesInItsAlphabeticalOrder() {
        // Under the French locale the names are listed in French.
        val (_, _, countries) = openCountrySelector()

        val names = (0 until countries.count).map { countries.getItemAtPosition(it) }
        val eswatini = names.indexOf("Eswatini")
        // Accents are ignored at first, so Eswatini (s before t) comes before État, État de
        // (space) before États, and États (a before h) before Éthiopie.
        assertEquals(listOf("Eswatini", "État de la Cité du Vatican", "États-Unis", "Éthiopie"), names.subList(eswatini, eswatini + 4))
    }

    @Test
    fun aMalformedEmailOrAPasswordOutsideTheRuleKeepsTheButtonDisabled() {
        val (_, screen) = openCreateAccount()
        // The e-mail has no top-level domain.
        screen.enter("ann@example", "Secret-12")
        assertFalse(screen.binding.actionCreateAccount.isEnabled)
        // The password has no uppercase letter.
        screen.enter("ann@example.com", "secret-12")
        assertFalse(screen.binding.actionCreateAccount.isEnabled)
        // The password has no digit.
        screen.enter("ann@example.com", "Secret-ab")
        assertFalse(screen.binding.actionCreateAccount.isEnabled)
        // The password has 7 characters, one below 8.
        screen.enter("ann@example.com", "Secret1")
        assertFalse(screen.binding.actionCreateAccount.isEnabled)
        // 8 + 93 = 101 characters, one over 100.
        screen.enter("ann@example.com", "Secret-1" + "x".repeat(93))
        assertFalse(screen.binding.actionCreateAccount.isEnabled)
        // 8 + 92 = 100 characters, the longest allowed.
        screen.enter("ann@example.com", "Secret-1" + "x".repeat(92))
        assertTrue(screen.binding.actionCreateAccount.isEnabled)
        // Exactly 8 characters, the shortest allowed.
        screen.enter("ann@example.com", "Secret-1")
        assertTrue(screen.binding.actionCreateAccount.isEnabled)
        // Its eye hides the typed password, and a second tap shows it.
        val password = screen.binding.passwordField.binding
        password.ivTogglePassword.performClick()
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD, password.etPassword.inputType)
        password.ivTogglePassword.performClick()
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.etPassword.inputType)
        // Toggling changes only the input type; the typed text is kept.
        assertEquals("Secret-1", password.etPassword.text.toString())
    }

    @Test
    fun closingTheScreenReturnsToTheSignInScreenAndTheAppKeepsWorking() {
        val (controller, screen) = openCreateAccount()
        val toolbar = screen.binding.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it.contentDescription == "Back" }.performClick()
        waitFor { controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? LoginFragment }
        shadowOf(Looper.getMainLooper()).idle()

        // Closing before create records no agreements.
        assertEquals(emptyMap<String, Any?>(), server.acceptedAgreements("ann@example.com"))
        // The legal-consent service still answers after the screen is gone.
        assertTrue(runBlocking { graph.legalConsent.getLegalAgreementsStatus("ann@example.com").await() } is app.core.Result.Success<*>)
    }

    @Test
    fun leavingTheAgreementsUnacceptedCreatesNoAccount() {
        val (controller, screen) = openCreateAccount()
        screen.enter("ann@example.com", "Secret-12")
        // Create starts the agreements screen, which this test never builds or accepts.
        screen.binding.actionCreateAccount.performClick()
        waitFor { controller.nextStarted() }
        controller.pause().resume()
        // The screen's resume runs in its view model's scope: wait until it has ended.
        waitFor { screen.viewModel.coroutineContext.job.children.none().takeIf { it } }
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing more was started, so no main activity follows.
        assertEquals(null, controller.nextStarted())
        // Sign-in fails, so no account was made.
        assertNotEquals(SignInResult.Success, runBlocking { graph.signInUseCase.execute("ann@example.com", "Secret-12") })
    }
}
