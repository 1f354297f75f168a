/*
 * Tests the forgot-password flow reached from the sign-in screen, using a backend stub. resetFrom
 * types an address on sign-in, taps the title view to open forgot password, checks the address was
 * carried over and taps Continue. The tests check three things. A registered address lands in the
 * stub's reset list and leads to the sent-mail screen. An unknown one shows a message and records
 * nothing. Going back afterwards leaves sign-in working.
 */
package forgotpassword

import app.login.LoginFragment
import app.signin.idleUntil
import app.signin.signInScreen
import emailscreen.EmailFragment
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.activity.UnauthenticatedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.graph

/** The forgot-password screen, opened from the sign-in screen with the e-mail typed there. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    /**
     * The last fragment in the manager is treated as the screen shown, so tests wait on its type
     * after each navigation.
     */
    private fun UnauthenticatedActivity.screen() = supportFragmentManager.fragments.last()

    /** Types [email] on the sign-in screen, opens forgot password from there and asks for the reset. */
    private fun resetFrom(email: String): Pair<UnauthenticatedActivity, ForgotPasswordFragment> {
        val (activity, signIn) = signInScreen()
        signIn.binding.inputEmail.setText(email)
        // In this flow the title view is what opens forgot password.
        signIn.binding.titleView.performClick()
        idleUntil { activity.screen() is ForgotPasswordFragment }
        val screen = activity.screen() as ForgotPasswordFragment
        assertEquals(email, screen.binding.emailInput.text.toString())
        screen.binding.continueButton.performClick()
        return activity to screen
    }

    @Test
    fun resetForARegisteredEmailIsSentAndTold() {
        // Registering first makes the address known to the stub; otherwise the reset is refused,
        // as in the unknown-address test.
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }

        val (activity, _) = resetFrom("ann@example.com")
        idleUntil { activity.screen() is EmailFragment }

        assertEquals(listOf("ann@example.com"), server.passwordResets)
        assertEquals(
            "We have sent an e-mail to ann@example.com with a link to reset your password.",
            (activity.screen() as EmailFragment).binding.sentView.text.toString()
        )
    }

    @Test
    fun resetForAnUnknownEmailShowsItIsNotRegisteredAndABlankOneIsNotAsked() {
        val (_, screen) = resetFrom("nobody@example.com")
        // The refusal arrives asynchronously, so the test waits until the message view is no
        // longer empty.
        idleUntil { screen.binding.messageView.text.isNotEmpty() }

        assertEquals(emptyList<String>(), server.passwordResets)
        assertEquals("This e-mail address is not registered.", screen.binding.messageView.text.toString())
        // A blank address leaves Continue off.
        screen.binding.emailInput.setText(" ")
        // Idling lets the text change reach the button's enabled state before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(screen.binding.continueButton.isEnabled)
    }

    @Test
    fun backFromForgotPasswordTheSignInScreenStillSignsIn() {
        // Leaving the screen clears its view model, which cancels the scope it was given.
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }
        val (activity, _) = resetFrom("nobody@example.com")
        // Back is pressed straight after Continue, without waiting for the backend's answer.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.screen() is LoginFragment }

        (activity.screen() as LoginFragment).binding.run {
            inputEmail.setText("ann@example.com")
            inputPassword.setText("Secret-1")
            primaryButton.performClick()
        }
        // A successful sign-in shows up as a started activity, which must be the main screen.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
