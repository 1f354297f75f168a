/*
 * Builds PersonInventoryListViewModel for ViewModelProvider. The filter and the person id are
 * fixed when this factory is constructed, and every other dependency is fetched from the
 * provider's Provider fields each time create runs.
 */
package onekey.people.inventorylist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PersonInventoryListViewModelFactory(
    private val providerFactory: ViewModelFactoryProvider,
    private val filterType: ItemDetailArgs,
    private val personId: Long
) : ViewModelProvider.Factory {

    /**
     * modelClass is never consulted, so a PersonInventoryListViewModel is returned for any
     * requested class and the cast to VM is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {

            return  PersonInventoryListViewModel (
                coroutineScope = providerFactory.coroutineScope.get(),
                inventoryRepository = providerFactory.inventoryItems.get(),
                navigation = providerFactory.navigation.get(),
                resourceProvider = providerFactory.resourceProvider.get(),
                accountPermissions = providerFactory.accountPermissions.get(),
                filterType = filterType,
                personId = personId
            ) as VM
    }
}
