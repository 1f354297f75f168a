/*
 * Supplies the view model factory for the drive control screen by wrapping three javax.inject
 * providers in a new DriveControlViewModelFactory. The coroutine scope factory is passed through
 * as it is, the resource provider factory is cast to Provider<ResourceProvider>, and navigation is
 * not a constructor argument at all but comes from DefaultNavigationProvider. The providers are
 * only handed on here, and their get() runs later when a view model is created.
 */
package app.drivecontrol

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import defaultnavigation.DefaultNavigationProvider
import nordabex.SetupHost

class DriveControlFactoryProvider(
    coroutineScopeProvider:CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderProvider: AppResourceProvider_Factory
) : dagger.internal.Factory<DriveControlViewModel.ViewModelFactory> {
    val coroutineScopeProvider: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScopeProvider
    /**
     * Navigation is taken from DefaultNavigationProvider rather than injected, so every factory
     * built here shares that one source.
     */
    val navigationProvider: javax.inject.Provider<SetupHost> = DefaultNavigationProvider as javax.inject.Provider<SetupHost>
    val resourceProviderProvider: javax.inject.Provider<ResourceProvider> =
        resourceProviderProvider as javax.inject.Provider<ResourceProvider>


    /**
     * Each call builds a new factory instance, and all of them share the same three providers.
     */
    override fun get(): DriveControlViewModel.ViewModelFactory {
        return DriveControlViewModelFactory(
            coroutineScopeProvider,
            navigationProvider,
            resourceProviderProvider
        )
    }

}
