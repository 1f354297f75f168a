/*
 * Supplies the tool details view model factory to the dependency graph. Three constructor
 * arguments arrive as concrete factory classes and are stored as Providers. Navigation is not
 * injected but taken from NavigationFactory.instance. get bundles all seven providers into a
 * ToolDetailsViewModelFactoryImpl.
 */
package app.ui

import app.coroutines.MainCoroutineScope
import app.navigation.NavigationFactory
import app.nearby.NearbyCache
import app.repos.iteminstances.ItemInstancesRepository
import app.repos.iteminstances.ItemInstancesRepositoryFactory
import app.sync.BaselineTool
import app.toolinfo.ToolInfoCache
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ToolDetailsViewModelFactoryProvider(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory,
    itemInstances: ItemInstancesRepositoryFactory,
    private val toolInfoCache: Provider<ToolInfoCache>,
    private val nearbyCache: Provider<NearbyCache>,
    private val tool: Provider<BaselineTool>,
) : Factory<ToolDetailsViewModel.ToolDetailsViewModelFactory> {
    private val coroutineScope: Provider<MainCoroutineScope> = coroutineScope
    /**
     * Both casts are checked only against Provider at runtime; the type argument goes unchecked,
     * which the class-level Suppress covers.
     */
    private val resourceProvider: Provider<ResourceProvider> =
        resourceProvider as Provider<ResourceProvider>
    private val itemInstances: Provider<ItemInstancesRepository> =
        itemInstances as Provider<ItemInstancesRepository>
    private val navigation: Provider<UiScreenComponent> =
        NavigationFactory.instance as Provider<UiScreenComponent>

    /**
     * Each call builds a new ToolDetailsViewModelFactoryImpl, and all of them share the same
     * provider instances.
     */
    override fun get(): ToolDetailsViewModel.ToolDetailsViewModelFactory {
        return ToolDetailsViewModelFactoryImpl(
            coroutineScope,
            resourceProvider,
            itemInstances,
            toolInfoCache,
            nearbyCache,
            tool,
            navigation,
        )
    }
}
