package app.drivecontrol

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import defaultnavigation.DefaultNavigationProvider
import nordabex.SetupHost

/**
 * get builds a new DriveControlViewModelFactory on every call, but all of those factories share
 * the same three providers.
 */
class DriveControlFactoryProvider(
    coroutineScopeProvider:CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderProvider: AppResourceProvider_Factory
) : dagger.internal.Factory<DriveControlViewModel.ViewModelFactory> {
    val coroutineScopeProvider: L9.a_2<K9.g_2> = coroutineScopeProvider
    /**
     * Navigation always comes from the single DefaultNavigationProvider object, whatever is
     * injected.
     */
    val navigationProvider: L9.a_2<SetupHost> = DefaultNavigationProvider as L9.a_2<SetupHost>
    val resourceProviderProvider: L9.a_2<ResourceProvider> =
        resourceProviderProvider as L9.a_2<ResourceProvider>


    override fun get(): DriveControlViewModel.ViewModelFactory {
        return DriveControlViewModelFactory(
            coroutineScopeProvider,
            navigationProvider,
            resourceProviderProvider
        )
    }

}
