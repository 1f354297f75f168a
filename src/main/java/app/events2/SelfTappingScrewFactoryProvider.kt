/*
 * Supplies SelfTappingScrewFactory instances by wiring three providers into
 * SelfTappingScrewFactoryImpl. The coroutine scope factory is stored as a plain Provider without a
 * cast, and the resource factory and the ModeRouteFactoryProvider object are cast to the provider
 * types the implementation expects. No provider is resolved here; resolution waits until the view
 * model factory's create.
 */
package app.events2

import app.coroutine.CoroutineScope2
import app.di.Factory
import app.di.Provider
import app.events2.SelfTappingScrewSetupViewModel.SelfTappingScrewFactory
import app.fragment.launch.ModeRouteFactoryProvider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import nordabex.ModeSetupFactory

class SelfTappingScrewFactoryProvider(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory
) : Factory<SelfTappingScrewFactory> {

    /**
     * Assigned without a cast, so the generated factory type already is a
     * Provider<CoroutineScope2>.
     */
    private val coroutineScope: Provider<CoroutineScope2> = coroutineScope

    // The generated providers are typed more narrowly, so they are widened here
    @Suppress("UNCHECKED_CAST")
    private val resourceProvider = resourceProvider as Provider<ResourceProvider>

    /**
     * Refers to the ModeRouteFactoryProvider object itself, not an instance built here.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigation = ModeRouteFactoryProvider as Provider<ModeSetupFactory>

    /**
     * Each get builds a new SelfTappingScrewFactoryImpl, and every one shares the same three
     * providers.
     */
    override fun get(): SelfTappingScrewFactory {
        return SelfTappingScrewFactoryImpl(
            coroutineScope = coroutineScope,
            resourceProvider = resourceProvider,
            navigation = navigation
        )
    }
}
