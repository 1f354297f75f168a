/*
 * Factory for ForgotPasswordViewModelFactory. It takes three generated providers, stores them as
 * typed Provider fields alongside a fixed navigation provider, and builds a new factory from them
 * on each get().
 */
package forgotpassword

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import email.EmailNavigationProvider
import javax.inject.Provider
import profile.repository.UserProfileSource
import profile.repository.UserProfileSourceFactory

@Suppress("UNCHECKED_CAST")
class ForgotPasswordViewModelFactory_Factory(
    provider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    provider2: AppResourceProvider_Factory,
    provider3: UserProfileSourceFactory
) : Factory<ForgotPasswordViewModelFactory> {
    val coroutineScopeProvider: Provider<coroutines.CoroutineScope2> = provider

    /**
     * Unchecked casts: these rely on the generated factories yielding a ResourceProvider and a
     * UserProfileSource respectively.
     */
    val resourceProvider: Provider<ResourceProvider> = provider2 as Provider<ResourceProvider>

    val userAccountProvider: Provider<UserProfileSource> = provider3 as Provider<UserProfileSource>

    /**
     * Not a constructor argument; always the EmailNavigationProvider object, cast unchecked to the
     * navigation type.
     */
    val navigationProvider: Provider<ForgotPasswordNavigation> =
        EmailNavigationProvider as Provider<ForgotPasswordNavigation>

    /**
     * Passes the providers themselves rather than their values, and returns a new instance on
     * every call.
     */
    override fun get(): ForgotPasswordViewModelFactory {
        return ForgotPasswordViewModelFactory(
            coroutineScopeProvider,
            resourceProvider,
            userAccountProvider,
            this.navigationProvider
        )
    }
}
