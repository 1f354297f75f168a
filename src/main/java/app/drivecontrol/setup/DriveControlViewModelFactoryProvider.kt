/*
 * Supplies DriveControlViewModelFactory as a Dagger Factory. It wires in the coroutine scope and
 * resource provider factories it receives, plus a fixed DefaultNavigationProvider for the setup
 * host.
 */
package app.drivecontrol.setup

import coroutines.CoroutineScope2
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import defaultnavigation.DefaultNavigationProvider
import javax.inject.Provider
import nordabex.SetupHost

/**
 * Provides a [DriveControlViewModelFactory] by injecting dependencies.
 */
@Suppress("UNCHECKED_CAST")
class DriveControlViewModelFactoryProvider(
    coroutineScopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderProvider: AppResourceProvider_Factory,
) : Factory<DriveControlViewModelFactory> {

    private val coroutineScopeProvider: Provider<CoroutineScope2> = coroutineScopeProvider
    /**
     * This is an unchecked cast, so a mismatched element type shows up only when the provider is
     * later read.
     */
    private val resourceProviderProvider: Provider<ResourceProvider> =
        resourceProviderProvider as Provider<ResourceProvider>
    /**
     * Navigation does not come from the constructor, so every factory built here uses
     * DefaultNavigationProvider.
     */
    private val navigationProvider: Provider<SetupHost> = DefaultNavigationProvider as Provider<SetupHost>

    /**
     * Each call returns a new factory, but the three providers are shared among all of them.
     */
    override fun get(): DriveControlViewModelFactory = DriveControlViewModelFactory(
        coroutineScope = coroutineScopeProvider,
        resourceProvider = resourceProviderProvider,
        navigation = navigationProvider
    )
}
