/*
 * Dagger factory for ViewModelFactoryProvider. Each get call builds a new provider from the same
 * five Provider objects and passes them on without resolving them, so dependencies are only
 * obtained when a view model is created.
 */
package onekey.people.inventorylist

import com.ralvalia.onekey.core.di.modules.CoroutineScope2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import javax.inject.Provider
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions

class ViewModelFactoryProviderFactory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val inventoryRepository: Provider<InventoryItemDao>,
    private val navigation: Provider<ItemDetailDestination>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val accountPermissions: Provider<RolePermissions>
) : Factory<ViewModelFactoryProvider> {
    override fun get(): ViewModelFactoryProvider = ViewModelFactoryProvider(
        coroutineScope,
        inventoryRepository,
        navigation,
        resourceProvider,
        accountPermissions
    )
}
