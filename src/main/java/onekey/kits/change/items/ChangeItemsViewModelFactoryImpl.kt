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

/**
 * Holds one provider per view model dependency. The params are supplied separately for each
 * screen.
 */
class ChangeItemsViewModelFactoryImpl(
    val appScope: L9.a_2<AppScope>,
    val itemsRepositoryProvider: L9.a_2<InventoryItemDao>,
    val summaryMapperProvider: L9.a_2<KitRepository>,
    val navigationProvider: L9.a_2<ChangeItemsNavigation>,
    val resourcesProvider: L9.a_2<ResourceProvider>,
    val summaryBuilderProvider: L9.a_2<ItemSearchRepository>,
    val pagingProvider: L9.a_2<FirebaseLogger>,
    val dispatchersProvider: L9.a_2<PlacesRepository>,
    val settingsProvider: L9.a_2<RolePermissions>,
) : ChangeItemsViewModel.ChangeItemsViewModelFactory {
    /**
     * No provider is read here. The factory and params are only handed to
     * ChangeItemsViewModelProvider.
     */
    override fun create(params: ChangeItemsParams): ChangeItemsViewModelProvider {
        return ChangeItemsViewModelProvider(this, params)
    }
}
