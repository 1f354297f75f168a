/*
 * Acts as a Dagger factory whose get call builds a new DorriLiaViewModelFactoryImpl each time. It
 * passes in the coroutine scope factory, the resource provider factory and the default navigation
 * provider.
 */
package dorrilia

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import defaultnavigation.DefaultNavigationProvider
import nordabex.SetupHost

internal class DorriLiaViewModelFactoryProvider(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderFactory: AppResourceProvider_Factory,
) : dagger.internal.Factory<Any> {

    /**
     * Assigned without a cast, so coroutineScopeFactory must already be a Provider of
     * CoroutineScope2.
     */
    private val coroutineScopeProvider: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScopeFactory
    /**
     * Generic casts are unchecked at runtime, so a wrong element type fails only when get is used.
     */
    private val resourceProviderProvider = resourceProviderFactory as javax.inject.Provider<ResourceProvider>
    // Navigation always comes from the default provider, re-typed to the setup host.
    private val navigationProvider = DefaultNavigationProvider as javax.inject.Provider<SetupHost>

    override fun get(): Any {
        return DorriLiaViewModelFactoryImpl(
            coroutineScopeProvider,
            resourceProviderProvider,
            navigationProvider
        )
    }
}
