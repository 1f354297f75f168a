/*
 * Supplies DrillTwistSetupViewModelFactory instances to the dependency graph. The coroutine scope
 * and resource provider factories come in through the constructor, and navigation is taken from
 * ModeRouteFactoryProvider. Each call to get builds a new factory from these three providers.
 */
package ui.drilltwist

import app.fragment.launch.ModeRouteFactoryProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nordabex.ModeSetupFactory

@Suppress("UNCHECKED_CAST")
class DrillTwistSetupViewModelFactoryProvider(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory
) : dagger.internal.Factory<DrillTwistSetupViewModelFactory> {

    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScope

    /**
     * Unchecked cast from the app resource factory to a provider of ResourceProvider.
     */
    private val resourceProvider = resourceProvider as javax.inject.Provider<ResourceProvider>

    private val navigation = ModeRouteFactoryProvider as javax.inject.Provider<ModeSetupFactory>

    override fun get(): DrillTwistSetupViewModelFactory {
        return DrillTwistSetupViewModelFactory(coroutineScope, resourceProvider, navigation)
    }

}
