/*
 * Builds a new ViewModelFactory on every get() call. It reuses the coroutine-scope factory, the
 * resource-provider factory and the default navigation provider, which are all held as Provider
 * fields. Each factory built this way draws its dependencies through those shared providers.
 */
package ellerel

import concurrency.CoroutineScope2
import factory.Factory
import provider.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nordabex.SetupHost
import defaultnavigation.DefaultNavigationProvider

internal class ViewModelFactoryProvider(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderFactory: AppResourceProvider_Factory
) : Factory<Any> {
    val coroutineScope: Provider<CoroutineScope2> = coroutineScopeFactory
    val resourceProvider = resourceProviderFactory as Provider<ResourceProvider>
    /**
     * This is an object, so every ViewModelFactory shares this same navigation provider.
     */
    val navigation = DefaultNavigationProvider as Provider<SetupHost>

    /**
     * Returns a fresh instance typed as Any, so callers must cast it to
     * HighTorqueGarveLinViewModel.Factory.
     */
    override fun get(): Any {
        return ViewModelFactory(coroutineScope, resourceProvider, navigation)
    }
}
