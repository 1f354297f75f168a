package forgotpassword

import app.nav.core.ClearScreenStackAction
import com.ralvalia.onekey.core.CoreApplication
import com.ralvalia.onekey.core.di.modules.AppComponent
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.LoadState
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    private val server = BackendServer()
    private val graph = CoreApplication.instance.appComponent.apply {
        sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
    }
    private val emailSent = ClearScreenStackAction()

    @After
    fun stop() = server.close()

    private fun continueWith(email: String): Pair<ForgotPasswordViewModel, List<Any?>> = runBlocking {
        val model = ForgotPasswordViewModelFactory(
            CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
            Provider<ResourceProvider> { AppResourceProvider_Factory.newInstance(CoreApplication.instance) },
            Provider { graph.userProfileSource },
            Provider { object : ForgotPasswordNavigation { override fun actionForEmail(email: String) = emailSent } },
        ).create(email).create(ForgotPasswordViewModel::class.java)
        model.continueClicked()
        model to generateSequence { model.viewEffects.tryReceive().getOrNull() }.toList()
    }

    @Test
    fun resetForARegisteredEmailOpensTheEmailSentScreen() {
        runBlocking { graph.accountService.register("ann@example.com", "Secret-1", null) }

        val (model, effects) = continueWith("ann@example.com")

        assertEquals(listOf("ann@example.com"), server.passwordResets)
        assertNull(model.viewState.message)
        assertEquals(listOf(LoadState.TextMessage("Sending the password reset e-mail…"), emailSent, LoadState.Hide), effects)
    }

    @Test
    fun resetForAnUnknownEmailShowsItIsNotRegistered() {
        val (model, effects) = continueWith("nobody@example.com")

        assertEquals(emptyList<String>(), server.passwordResets)
        assertEquals("This e-mail address is not registered.", model.viewState.message)
        assertEquals(LoadState.Hide, effects.last())
    }
}
