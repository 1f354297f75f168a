/*
 * Holds four providers and returns, for each email, a ViewModelProvider.Factory that builds a new
 * ForgotPasswordViewModel. Each create call calls get() on every provider at that moment, so
 * dependencies are resolved per view model and not when this factory is made.
 */
package forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Provider
import profile.repository.UserProfileSource

/**
 * Implementation of [ForgotPasswordViewModel.Factory] that builds a [ViewModelProvider.Factory]
 * creating [ForgotPasswordViewModel] for the given e-mail.
 */
class ForgotPasswordViewModelFactory(
    val coroutineScopeProvider: Provider<coroutines.CoroutineScope2>,
    val resourceProvider: Provider<ResourceProvider>,
    val userAccountProvider: Provider<UserProfileSource>,
    val navigationProvider: Provider<ForgotPasswordNavigation>
) : ForgotPasswordViewModel.Factory {

    /**
     * The email is captured by the returned object, so every view model that object creates gets
     * the same email.
     */
    override fun create(emailParam: String): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // modelClass is never consulted; the result is always a ForgotPasswordViewModel cast
        // unchecked to VM, so a request for any other class fails only where the caller uses it.
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            ForgotPasswordViewModel(
                scope = coroutineScopeProvider.get(),
                resourceProvider = resourceProvider.get(),
                userAccount = userAccountProvider.get(),
                navigation = navigationProvider.get(),
                emailParam = emailParam
            ) as VM
    }
}
