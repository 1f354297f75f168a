package drivecontrol

import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope
import L9.a_2
import nordabex.SetupHost
import defaultnavigation.DefaultNavigationProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider

internal class DriveControlViewModelFactory_Factory internal constructor(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderFactory: AppResourceProvider_Factory
) : Factory<DriveControlViewModelFactory> {
    @Suppress("UNCHECKED_CAST")
    private val coroutineScopeProvider: a_2<CoroutineScope> = coroutineScopeFactory as a_2<CoroutineScope>

    /**
     * Unchecked cast. Resolving it to something other than a ResourceProvider fails only when the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val resourceProviderProvider: a_2<ResourceProvider> =
        resourceProviderFactory as a_2<ResourceProvider>

    /**
     * Every built factory shares the same navigation provider object.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigationProvider: a_2<SetupHost> =
        DefaultNavigationProvider as a_2<SetupHost>

    /**
     * Each call builds a new factory over the same providers. Nothing is resolved until
     * createViewModelFactory's create runs.
     */
    override fun get(): DriveControlViewModelFactory =
        DriveControlViewModelFactory(coroutineScopeProvider, resourceProviderProvider, navigationProvider)
}
