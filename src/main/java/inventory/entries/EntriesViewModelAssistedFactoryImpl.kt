/*
 * Keeps one unresolved provider per view-model dependency and, given a group summary, returns a
 * factory that builds the entries view model from them. Nothing is fetched from the providers
 * here; each dependency is resolved only when that factory creates a view model, and the summary
 * passes through unchanged.
 */
package inventory.entries

import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider
import app.filters.FilterOptionsStore
import onekey.inventory.dao.InventoryItemDao
import onekey.inventory.data.InventoryItemGroupSummary
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions

class EntriesViewModelAssistedFactoryImpl(
    val coroutineScope: Provider<CoroutineScope>,
    val filterOptions: Provider<FilterOptionsStore>,
    val inventoryItems: Provider<InventoryItemDao>,
    val navigation: Provider<ScreenNavigator>,
    val accountPermissions: Provider<RolePermissions>,
    val resourceProvider: Provider<ResourceProvider>
) : InventoryEntriesViewModel.EntriesViewModelAssistedFactory {
    override fun createFactory(summary: InventoryItemGroupSummary): EntriesViewModelFactory {
        return EntriesViewModelFactory(this, summary)
    }
}
