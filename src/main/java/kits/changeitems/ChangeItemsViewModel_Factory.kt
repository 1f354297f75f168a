/*
 * Dagger factory that produces ChangeItemsViewModelFactoryImpl instances. Six of its nine inputs
 * arrive as concrete generated factories and are stored as javax.inject.Provider of their bound
 * types through casts. The other three are already typed providers. Each get call hands all nine
 * providers, not their values, to a new ChangeItemsViewModelFactoryImpl, so the values are not
 * produced until ChangeItemsViewModelFactory.create calls get on them.
 */
package kits.changeitems

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import firebase.FirebaseLogger
import onekey.inventory.dao.InventoryItemDao
import inventory.InventoryItemDao_Factory
import kitdata.KitItemsRepository
import kitdata.KitItemsRepository_Factory
import kitdata.KitRepository
import kitdata.KitRepository_Factory
import onekey.kits.change.items.ChangeItemsNavigation
import onekey.kits.change.items.ChangeItemsViewModelFactoryImpl
import places.PlacesRepository
import rolepermissions.RolePermissions
import rolepermissions.RolePermissions_Factory

@Suppress("UNCHECKED_CAST")
class ChangeItemsViewModel_Factory(
    appScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    itemRepositoryFactory: InventoryItemDao_Factory,
    summaryMapperFactory: KitRepository_Factory,
    private val navigationProvider: javax.inject.Provider<ChangeItemsNavigation>,
    resourcesFactory: AppResourceProvider_Factory,
    summaryBuilderFactory: KitItemsRepository_Factory,
    private val pagingProvider: javax.inject.Provider<FirebaseLogger>,
    private val dispatchersProvider: javax.inject.Provider<PlacesRepository>,
    settingsFactory: RolePermissions_Factory
): dagger.internal.Factory<ChangeItemsViewModelFactoryImpl> {

    /**
     * Assigned without a cast, so the scope factory type must already be a Provider of
     * CoroutineScope2.
     */
    private val appScope: javax.inject.Provider<coroutines.CoroutineScope2> = appScopeFactory
    /**
     * The generic type argument is not checked at runtime, so a mismatched element type fails only
     * where the provided value is used.
     */
    private val itemRepositoryProvider: javax.inject.Provider<InventoryItemDao> = itemRepositoryFactory as javax.inject.Provider<InventoryItemDao>
    private val summaryMapperProvider: javax.inject.Provider<KitRepository> = summaryMapperFactory as javax.inject.Provider<KitRepository>
    private val resourcesProvider: javax.inject.Provider<ResourceProvider> = resourcesFactory as javax.inject.Provider<ResourceProvider>
    private val summaryBuilderProvider: javax.inject.Provider<KitItemsRepository> = summaryBuilderFactory as javax.inject.Provider<KitItemsRepository>
    private val settingsProvider: javax.inject.Provider<RolePermissions> = settingsFactory as javax.inject.Provider<RolePermissions>

    /**
     * Returns a new wrapper on each call; the wrappers it returns share the same provider objects.
     */
    override fun get(): ChangeItemsViewModelFactoryImpl {
        return ChangeItemsViewModelFactoryImpl(
            appScope = appScope,
            itemsRepositoryProvider = itemRepositoryProvider,
            summaryMapperProvider = summaryMapperProvider,
            navigationProvider = navigationProvider,
            resourcesProvider = resourcesProvider,
            summaryBuilderProvider = summaryBuilderProvider,
            pagingProvider = pagingProvider,
            dispatchersProvider = dispatchersProvider,
            settingsProvider = settingsProvider
        )
    }
}
