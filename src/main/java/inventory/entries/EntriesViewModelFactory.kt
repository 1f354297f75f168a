/*
 * Lets the Android ViewModelProvider create an InventoryEntriesViewModel for a single group
 * summary, fetching each dependency from the assisted factory's providers.
 */
package inventory.entries

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.inventory.data.InventoryItemGroupSummary

class EntriesViewModelFactory(
    private val factory: EntriesViewModelAssistedFactoryImpl,
    private val summary: InventoryItemGroupSummary,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked and the result is cast to T, so request only
     * InventoryEntriesViewModel; every call runs get() on all six providers.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InventoryEntriesViewModel(
            coroutineScope = factory.coroutineScope.get(),
            itemRepository = factory.filterOptions.get(),
            inventoryItems = factory.inventoryItems.get(),
            navigation = factory.navigation.get(),
            accountPermissions = factory.accountPermissions.get(),
            resourceProvider = factory.resourceProvider.get(),
            summary = summary,
        ) as T
    }
}
