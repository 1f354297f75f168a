package app.login

import app.signin.idleUntil
import app.signin.signInScreen
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The sign-in screen's checks after an empty e-mail (SignInTest): a malformed e-mail, then an empty password. */
@RunWith(RobolectricTestRunner::class)
class SignInChecksTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun aMalformedEmailIsRefusedFirstThenAnEmptyPasswordEachClearingTheOtherError() {
        val (_, screen) = signInScreen()
        with(screen.binding) {
            inputEmail.setText("ann@")
            inputPassword.setText("")
            primaryButton.performClick()
            idleUntil { emailLayout.error != null }
            assertEquals("Enter a valid e-mail address.", emailLayout.error)
            assertNull(passwordLayout.error)

            inputEmail.setText("ann@example.com")
            primaryButton.performClick()
            idleUntil { passwordLayout.error != null }
            assertEquals("Enter your password.", passwordLayout.error)
            assertNull(emailLayout.error)
            assertTrue(passwordLayout.hasFocus())
        }
        assertFalse(graph.isSignedIn)
    }
}
