/*
 * Builds an AddEmailAddressViewModelFactory by passing the providers themselves rather than their
 * values. This defers resolving every dependency until a view model is actually created.
 */
package app.settings.addemail

import app.coroutines.DefaultCoroutineScope
import app.navigation.NavigatorFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider
import notifications2.NotificationSettings

@Suppress("UNCHECKED_CAST")
class AddEmailAddressViewModelFactory_Factory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    private val notificationSettings: Provider<NotificationSettings>,
    resourceProvider: AppResourceProvider_Factory
) : Factory<AddEmailAddressViewModelFactory> {
    /**
     * This assignment compiles without a cast, so the scope factory is already a Provider of
     * DefaultCoroutineScope.
     */
    private val coroutineScope: Provider<DefaultCoroutineScope> = coroutineScope
    /**
     * Navigation is not injected: the NavigatorFactory object is cast and used directly as the
     * provider.
     */
    private val navigation: Provider<Navigator> = NavigatorFactory as Provider<Navigator>
    /**
     * Unlike the scope, this resource factory needs an unchecked cast to be used as the provider.
     */
    private val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>

    override fun get(): AddEmailAddressViewModelFactory = AddEmailAddressViewModelFactory(
        coroutineScope,
        notificationSettings,
        navigation,
        resourceProvider
    )
}
