/*
 * Builds the change-items view model provider by holding an injected javax.inject.Provider for
 * each view model dependency. The create method only passes the factory itself and the given
 * params to ChangeItemsViewModelProvider, and calls none of the held providers. Getting each
 * dependency is left to whatever receives the factory.
 */
package onekey.kits.change.items

import app.places.local.PlacesRepository
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import items.ItemSearchRepository
import items.KitRepository
import kits.changeitems.ChangeItemsViewModelProvider
import logging.FirebaseLogger
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions
import scopes.AppScope

class ChangeItemsViewModelFactoryImpl(
    val appScope: javax.inject.Provider<AppScope>,
    val itemsRepositoryProvider: javax.inject.Provider<InventoryItemDao>,
    val summaryMapperProvider: javax.inject.Provider<KitRepository>,
    val navigationProvider: javax.inject.Provider<ChangeItemsNavigation>,
    val resourcesProvider: javax.inject.Provider<ResourceProvider>,
    val summaryBuilderProvider: javax.inject.Provider<ItemSearchRepository>,
    val pagingProvider: javax.inject.Provider<FirebaseLogger>,
    val dispatchersProvider: javax.inject.Provider<PlacesRepository>,
    val settingsProvider: javax.inject.Provider<RolePermissions>,
) : ChangeItemsViewModel.ChangeItemsViewModelFactory {
    /**
     * Each call makes a new provider bound to its own params.
     */
    override fun create(params: ChangeItemsParams): ChangeItemsViewModelProvider {
        return ChangeItemsViewModelProvider(this, params)
    }
}
