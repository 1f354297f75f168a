/*
 * Holds a Provider for each view model dependency. createViewModel passes itself, together with
 * the filter and the person id, to a new PersonInventoryListViewModelFactory, which resolves those
 * providers only when create is called.
 */
package onekey.people.inventorylist

import com.ralvalia.onekey.core.di.modules.CoroutineScope2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Provider
import onekey.inventory.dao.InventoryItemDao
import rolepermissions.RolePermissions

class ViewModelFactoryProvider(
    val coroutineScope: Provider<CoroutineScope2>,
    val inventoryItems: Provider<InventoryItemDao>,
    val navigation: Provider<ItemDetailDestination>,
    val resourceProvider: Provider<ResourceProvider>,
    val accountPermissions: Provider<RolePermissions>
) : PersonInventoryListViewModel.ViewModelFactory {
    override fun createViewModel(filterType: ItemDetailArgs, personId: Long): PersonInventoryListViewModelFactory {
        return PersonInventoryListViewModelFactory(this, filterType, personId)
    }
}
