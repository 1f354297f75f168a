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

/**
 * The factory arguments are cast to provider types without a check. A factory that yields another
 * type fails only when its get is called.
 */
@Suppress("UNCHECKED_CAST")
class ChangeItemsViewModel_Factory(
    appScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    itemRepositoryFactory: InventoryItemDao_Factory,
    summaryMapperFactory: KitRepository_Factory,
    private val navigationProvider: L9.a_2<ChangeItemsNavigation>,
    resourcesFactory: AppResourceProvider_Factory,
    summaryBuilderFactory: KitItemsRepository_Factory,
    private val pagingProvider: L9.a_2<FirebaseLogger>,
    private val dispatchersProvider: L9.a_2<PlacesRepository>,
    settingsFactory: RolePermissions_Factory
): dagger.internal.Factory<ChangeItemsViewModelFactoryImpl> {

    /**
     * appScopeFactory is stored as is, with no cast.
     */
    private val appScope: L9.a_2<K9.g_2> = appScopeFactory
    private val itemRepositoryProvider: L9.a_2<InventoryItemDao> = itemRepositoryFactory as L9.a_2<InventoryItemDao>
    private val summaryMapperProvider: L9.a_2<KitRepository> = summaryMapperFactory as L9.a_2<KitRepository>
    private val resourcesProvider: L9.a_2<ResourceProvider> = resourcesFactory as L9.a_2<ResourceProvider>
    private val summaryBuilderProvider: L9.a_2<KitItemsRepository> = summaryBuilderFactory as L9.a_2<KitItemsRepository>
    private val settingsProvider: L9.a_2<RolePermissions> = settingsFactory as L9.a_2<RolePermissions>

    /**
     * Each call builds a new ChangeItemsViewModelFactoryImpl that holds the providers themselves,
     * not their values. Mapping: summaryMapper is KitRepository (kits), summaryBuilder is
     * KitItemsRepository (kitItems), paging is FirebaseLogger (firebase), dispatchers is
     * PlacesRepository (places), settings is RolePermissions (accountPermissions).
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
