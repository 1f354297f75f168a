/*
 * Builds SpeedSettingsViewModelFactory for Dagger in the same way as
 * QuataDorViewModelFactory_Factory. ModeRouteFactoryProvider is cast to the navigation provider,
 * and the two factory arguments serve as the scope and resource providers.
 */
package app.quatador

import app.fragment.launch.ModeRouteFactoryProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nordabex.ModeSetupFactory

class SpeedSettingsViewModelFactory_Factory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory
) : dagger.internal.Factory<SpeedSettingsViewModelFactory> {
    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScope

    /**
     * Unchecked cast: a mismatched type fails only when navigation.get() runs inside create.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigation: javax.inject.Provider<ModeSetupFactory> = ModeRouteFactoryProvider as javax.inject.Provider<ModeSetupFactory>

    @Suppress("UNCHECKED_CAST")
    private val resourceProvider: javax.inject.Provider<ResourceProvider> = resourceProvider as javax.inject.Provider<ResourceProvider>

    /**
     * Each call returns a new factory object, but every one reuses the three provider fields
     * above.
     */
    override fun get(): SpeedSettingsViewModelFactory {
        return SpeedSettingsViewModelFactory(coroutineScope, navigation, resourceProvider)
    }
}
