package app.signin

import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.activity.UnauthenticatedActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registration.AccountResult
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    private fun launcherOpens(): String? =
        shadowOf(Robolectric.buildActivity(RouterActivity::class.java).setup().get()).nextStartedActivity.component?.className

    @Test
    fun signUpThenSignInOpensMainScreen() = runBlocking {
        assertEquals(AccountResult.Success, graph.accountService.register("ann@example.com", "Secret-1", null))
        assertEquals(SignInResult.Success, graph.signInUseCase.execute("ann@example.com", "Secret-1"))

        assertEquals(MainActivity::class.java.name, launcherOpens())
    }

    @Test
    fun wrongPasswordOrSecondSignUpFailsWithTheServiceMessage() = runBlocking {
        graph.accountService.register("ann@example.com", "Secret-1", null)

        assertEquals(AccountResult.Failure("The user already exists."), graph.accountService.register("ann@example.com", "Other-2", null))
        assertEquals(SignInResult.Error("Wrong email or password."), graph.signInUseCase.execute("ann@example.com", "Other-2"))
        assertFalse(graph.isSignedIn)
        assertEquals(UnauthenticatedActivity::class.java.name, launcherOpens())
    }
}
