/*
 * Tests the sign-in screen that the launcher opens with no one signed in, against a fresh backend
 * per test. Accounts are registered through the app's account service. signIn() then fills the
 * email and password fields and presses the primary button. Each test checks one of these: the
 * MainActivity started after a good sign-in, the dialog and cleared password after a wrong one, or
 * the field errors and focus for an empty or malformed email and an empty password.
 */
package app.signin

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.login.LoginFragment
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import registration.AccountResult
import stubs.backend.BackendServer
import stubs.backend.graph

/** Signing in through the sign-in screen that the launcher opens when no one is signed in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val server = BackendServer()
    private val graph = server.graph()

    @After
    fun stop() = server.close()

    private fun LoginFragment.signIn(email: String, password: String) {
        binding.inputEmail.setText(email)
        binding.inputPassword.setText(password)
        binding.primaryButton.performClick()
    }

    @Test
    fun signUpThenSignInOnTheScreenOpensMainScreen() {
        // Registration has to succeed first, or the sign-in below would fail for another reason.
        assertEquals(AccountResult.Success, runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) })
        val (activity, screen) = signInScreen()

        screen.signIn("ann@example.com", "Secret-1")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // nextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(graph.isSignedIn)
    }

    @Test
    fun wrongPasswordShowsTheServiceMessageAndClearsThePassword() {
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }
        val (activity, screen) = signInScreen()

        screen.signIn("ann@example.com", "Other-2")
        idleUntil { "Wrong email or password." in dialogTexts() }

        // The dialog's texts come in drawn order: its title, then the message, then its button.
        assertEquals(listOf("Attention", "Wrong email or password.", "OK"), dialogTexts())
        assertEquals("", screen.binding.inputPassword.text.toString())
        assertFalse(graph.isSignedIn)
        // After a failed sign-in no activity is queued.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyEmailIsRefusedBeforeAnyRequest() {
        val (_, screen) = signInScreen()

        screen.signIn("", "Secret-1")
        // The email check runs before any request, so the error shows without the backend being
        // reached.
        idleUntil { screen.binding.emailLayout.error != null }

        assertEquals("Enter your e-mail address.", screen.binding.emailLayout.error)
        assertNull(screen.binding.passwordLayout.error)
        // The error moves the focus to the email field.
        assertTrue(screen.binding.emailLayout.hasFocus())
        assertFalse(graph.isSignedIn)
    }

    @Test
    fun aMalformedEmailIsRefusedThenAnEmptyPasswordEachClearingTheOtherError() {
        val (_, screen) = signInScreen()
        // Both fields are wrong here, but only the email error shows; the password is not checked
        // while the email is refused.
        screen.signIn("ann@", "")
        idleUntil { screen.binding.emailLayout.error != null }
        assertEquals("Enter a valid e-mail address.", screen.binding.emailLayout.error)
        assertNull(screen.binding.passwordLayout.error)

        screen.signIn("ann@example.com", "")
        // The password error and its focus are awaited together, since both have to be in place
        // before the checks below.
        idleUntil { screen.binding.passwordLayout.error != null && screen.binding.passwordLayout.hasFocus() }
        assertEquals("Enter your password.", screen.binding.passwordLayout.error)
        // A valid email clears the email error it showed before.
        assertNull(screen.binding.emailLayout.error)
        assertFalse(graph.isSignedIn)
    }
}
