/*
 * Serves as the Dagger Factory for GarveLinViewModel.StateFactory. It adapts two generated
 * factories and the navigation provider object into the javax Provider types that ViewModelFactory
 * needs, and get returns a new ViewModelFactory on each call.
 */
package ellevex.ui

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import defaultnavigation.DefaultNavigationProvider
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import nordabex.SetupHost

class ViewModelFactoryProvider (
    scopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory,
): Factory<GarveLinViewModel.StateFactory> {

    /**
     * At runtime these casts check only the Provider type, so a wrong element type goes unnoticed
     * until a value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val scopeProvider: Provider<CoroutineScope> = scopeProvider as Provider<CoroutineScope>
    private val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>
    private val navigationProvider: Provider<SetupHost> = DefaultNavigationProvider as Provider<SetupHost>

    override fun get(): GarveLinViewModel.StateFactory {
        return ViewModelFactory(scopeProvider, resourceProvider, navigationProvider)
    }
}
