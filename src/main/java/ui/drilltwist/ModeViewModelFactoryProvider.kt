/*
 * Supplies ModeViewModelFactory instances to the dependency graph, wired the same way as
 * DrillTwistSetupViewModelFactoryProvider. The scope and resource factories come from the
 * constructor and navigation from ModeRouteFactoryProvider, and each get call builds a new
 * factory.
 */
package ui.drilltwist

import app.fragment.launch.ModeRouteFactoryProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nordabex.ModeSetupFactory

@Suppress("UNCHECKED_CAST")
class ModeViewModelFactoryProvider(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory
) : dagger.internal.Factory<ModeViewModelFactory> {

    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2> = coroutineScope

    private val navigation = ModeRouteFactoryProvider as javax.inject.Provider<ModeSetupFactory>

    private val resourceProvider = resourceProvider as javax.inject.Provider<ResourceProvider>

    override fun get(): ModeViewModelFactory {
        // Arguments are passed as scope, navigation, then resources, matching the order of
        // ModeViewModelFactory's constructor.
        return ModeViewModelFactory(coroutineScope, navigation, resourceProvider)
    }

}
