/*
 * Builds QuataDorViewModelFactory for Dagger. The coroutine scope factory and resource provider
 * factory are passed in as providers, and ModeRouteFactoryProvider is cast to the navigation
 * provider. Each get() call makes a new QuataDorViewModelFactory that shares these same three
 * provider instances.
 */
package app.quatador

import app.fragment.launch.ModeRouteFactoryProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nordabex.ModeSetupFactory

class QuataDorViewModelFactory_Factory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory
) : dagger.internal.Factory<QuataDorViewModelFactory> {
    /**
     * Assigned without a cast, so the scope factory type has to be a Provider of CoroutineScope2
     * itself.
     */
    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScope

    /**
     * Unchecked cast: a mismatch shows up only when navigation.get() is called.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigation: javax.inject.Provider<ModeSetupFactory> = ModeRouteFactoryProvider as javax.inject.Provider<ModeSetupFactory>

    @Suppress("UNCHECKED_CAST")
    private val resourceProvider: javax.inject.Provider<ResourceProvider> = resourceProvider as javax.inject.Provider<ResourceProvider>

    override fun get(): QuataDorViewModelFactory {
        return QuataDorViewModelFactory(coroutineScope, navigation, resourceProvider)
    }
}
