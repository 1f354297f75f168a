/*
 * Builds a ChangeItemsViewModel for the Android ViewModelProvider. Each create call takes a fresh
 * value from every provider held by ChangeItemsViewModelFactoryImpl and passes them, with the
 * fixed params, to the view-model constructor.
 */
package kits.changeitems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import onekey.kits.change.items.ChangeItemsParams
import onekey.kits.change.items.ChangeItemsViewModel
import onekey.kits.change.items.ChangeItemsViewModelFactoryImpl

class ChangeItemsViewModelFactory(
    private val providers: ChangeItemsViewModelFactoryImpl,
    private val params: ChangeItemsParams
): ViewModelProvider.Factory {

    /**
     * modelClass is not consulted: a ChangeItemsViewModel is always returned and cast to VM
     * without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {

        // Providers are resolved on every create call, not when the factory is built.
        val appScope = providers.appScope.get()
        val itemsRepository = providers.itemsRepositoryProvider.get()
        val summaryMapper = providers.summaryMapperProvider.get()
        val navigation = providers.navigationProvider.get()
        val resourceProvider = providers.resourcesProvider.get()
        val summaryBuilder = providers.summaryBuilderProvider.get()
        val paging = providers.pagingProvider.get()
        val dispatchers= providers.dispatchersProvider.get()
        val rolePermissions = providers.settingsProvider.get()
        val params = params

        return ChangeItemsViewModel(appScope, itemsRepository, summaryMapper, navigation, resourceProvider, summaryBuilder, paging, dispatchers, rolePermissions, params) as VM
    }

}
