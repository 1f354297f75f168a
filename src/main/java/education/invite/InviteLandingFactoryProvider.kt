/*
 * Supplies InviteLandingViewModelFactory instances to Dagger by holding one provider for each
 * view-model dependency and handing all four to a new factory. The coroutine scope, resource and
 * accounts providers come from the constructor arguments. The navigation provider is the
 * SignInNavigationRouterProvider object, cast to Provider<InviteNavigation>. The providers are
 * passed on unresolved, and their get calls happen only when the factory builds a view model.
 */
package education.invite

import accounts.AccountsRepository
import accounts.AccountsRepositoryFactory
import app.coroutines.DefaultCoroutineScope
import app.signin.nav.SignInNavigationRouterProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

class InviteLandingFactoryProvider(coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
                                   resourceProviderFactory: AppResourceProvider_Factory,
                                   accountsRepositoryFactory: AccountsRepositoryFactory) : Factory<InviteLandingViewModelFactory> {
    private val coroutineScopeProvider : Provider<DefaultCoroutineScope> = coroutineScopeFactory
    private val navigationProvider : Provider<InviteNavigation> = SignInNavigationRouterProvider as Provider<InviteNavigation>
    private val resourceProviderProvider : Provider<ResourceProvider> = resourceProviderFactory as Provider<ResourceProvider>
    private val accountProvider : Provider<AccountsRepository> = accountsRepositoryFactory as Provider<AccountsRepository>

    /**
     * Builds a new factory on every call, and nothing is cached here.
     */
    override fun get(): InviteLandingViewModelFactory {
        return InviteLandingViewModelFactory(
            coroutineScopeProvider,
            navigationProvider,
            resourceProviderProvider,
            accountProvider
        )
    }
}
