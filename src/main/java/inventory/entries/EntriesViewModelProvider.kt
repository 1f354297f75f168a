/*
 * Dagger Factory that assembles an EntriesViewModelAssistedFactoryImpl from generated dependency
 * providers. The constructor takes concrete provider classes, and the fields re-type them as the
 * Provider interfaces the assisted factory expects. The navigator provider is not injected; it
 * comes from ItemDetailNavigatorFactory.getInstance(). Each get() returns a new assisted factory
 * holding these same provider references without resolving any of them, so dependency objects are
 * created later, when EntriesViewModelFactory.create runs.
 */
package inventory.entries

import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider
import app.filters.FilterOptionsStore
import app.filters.FilterOptionsStoreProvider
import app.itemdetail.nav.ItemDetailNavigatorFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.dao.InventoryItemDaoProvider
import rolepermissions.RolePermissions
import rolepermissions.RolePermissionsProvider

class EntriesViewModelProvider(
    coroutineScopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    itemRepositoryProvider: FilterOptionsStoreProvider,
    inventoryItemsProvider: InventoryItemDaoProvider,
    accountPermissionsProvider: RolePermissionsProvider,
    resourceProviderSource: AppResourceProvider_Factory
) : Factory<InventoryEntriesViewModel.EntriesViewModelAssistedFactory> {
    /**
     * These private fields shadow the same-named constructor parameters, and the casts fix each
     * provider's element type for the assisted factory.
     */
    private val coroutineScopeProvider = coroutineScopeProvider as Provider<CoroutineScope>
    private val itemRepositoryProvider = itemRepositoryProvider as Provider<FilterOptionsStore>
    private val inventoryItemsProvider = inventoryItemsProvider as Provider<InventoryItemDao>
    /**
     * Obtained once, when this provider is constructed, and reused by every assisted factory that
     * get() returns.
     */
    private val navigationProvider = ItemDetailNavigatorFactory.getInstance() as Provider<ScreenNavigator>
    private val accountPermissionsProvider = accountPermissionsProvider as Provider<RolePermissions>
    private val resourceProviderSource = resourceProviderSource as Provider<ResourceProvider>

    override fun get(): InventoryEntriesViewModel.EntriesViewModelAssistedFactory {
        return EntriesViewModelAssistedFactoryImpl(
            coroutineScope = coroutineScopeProvider,
            filterOptions = itemRepositoryProvider,
            inventoryItems = inventoryItemsProvider,
            navigation = navigationProvider,
            accountPermissions = accountPermissionsProvider,
            resourceProvider = resourceProviderSource
        )
    }
}
