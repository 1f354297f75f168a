/*
 * Supplies DriveControlViewModelFactory instances. It wires the default coroutine scope factory,
 * the app resource provider factory and the default navigation provider into the factory's
 * constructor.
 */
package drivecontrol

import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider
import nordabex.SetupHost
import defaultnavigation.DefaultNavigationProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider

internal class DriveControlViewModelFactory_Factory internal constructor(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderFactory: AppResourceProvider_Factory
) : Factory<DriveControlViewModelFactory> {
    /**
     * Unchecked cast: because of erasure the type argument is not verified at runtime, only when
     * values from get are used.
     */
    @Suppress("UNCHECKED_CAST")
    private val coroutineScopeProvider: Provider<CoroutineScope> = coroutineScopeFactory as Provider<CoroutineScope>

    @Suppress("UNCHECKED_CAST")
    private val resourceProviderProvider: Provider<ResourceProvider> =
        resourceProviderFactory as Provider<ResourceProvider>

    /**
     * DefaultNavigationProvider is referenced directly rather than passed in, so every factory
     * built here uses it as its SetupHost provider.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigationProvider: Provider<SetupHost> =
        DefaultNavigationProvider as Provider<SetupHost>

    /**
     * Returns a new DriveControlViewModelFactory on each call, all sharing the same three
     * providers.
     */
    override fun get(): DriveControlViewModelFactory =
        DriveControlViewModelFactory(coroutineScopeProvider, resourceProviderProvider, navigationProvider)
}
