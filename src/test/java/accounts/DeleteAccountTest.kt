package accounts

import app.signin.SignInResult
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stop() = server.close()

    @Test
    fun deletedAccountCanNoLongerSignIn() = runBlocking {
        graph.accountService.register("ann@example.com", "Secret-1", null)
        graph.accountService.register("bob@example.com", "Secret-2", null)
        assertEquals(SignInResult.Success, graph.signInUseCase.execute("ann@example.com", "Secret-1"))

        assertEquals(200, graph.accounts.deleteAccount("account-1").code())

        assertEquals(SignInResult.Error("Wrong email or password."), graph.signInUseCase.execute("ann@example.com", "Secret-1"))
        assertEquals(SignInResult.Success, graph.signInUseCase.execute("bob@example.com", "Secret-2"))
    }
}
