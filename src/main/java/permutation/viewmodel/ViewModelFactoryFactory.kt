/*
 * Dagger factory that supplies a ViewModelFactoryImpl wired to the default coroutine scope, the
 * default navigation and the app resource providers. Each get call builds a new
 * ViewModelFactoryImpl from the same three providers.
 */
package permutation.viewmodel

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import app.coroutines.CoroutineScope2
import javax.inject.Provider
import nordabex.SetupHost
import defaultnavigation.DefaultNavigationProvider

class ViewModelFactoryFactory(
    coroutineScopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,

    resourceProvider: AppResourceProvider_Factory
) : Factory<ViewModelFactoryImpl?> {
    private val coroutineScopeProvider: Provider<CoroutineScope2>



    private val navigationProvider: Provider<SetupHost>



    private val resourceProvider: Provider<ResourceProvider>

    init {
        this.coroutineScopeProvider = coroutineScopeProvider
        // Navigation always comes from the default navigation provider.
        this.navigationProvider = DefaultNavigationProvider as Provider<SetupHost>
        // The resource factory is cast so that it fits the Provider of ResourceProvider type that
        // ViewModelFactoryImpl expects.
        this.resourceProvider = resourceProvider as Provider<ResourceProvider>
    }

    /**
     * Hands over the providers rather than their values, so scope, navigation and resources are
     * resolved only when a view model is created.
     */
    override fun get(): ViewModelFactoryImpl? {
        return ViewModelFactoryImpl(coroutineScopeProvider, navigationProvider, resourceProvider)
    }
}
