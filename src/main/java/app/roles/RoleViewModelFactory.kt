/*
 * Supplies an Android ViewModelProvider.Factory that builds RoleDetailViewModel from five
 * providers. It calls get() on each provider only when a view model is created, so every creation
 * receives whatever those providers return at that time.
 */
package app.roles

import coroutines.CoroutineScope2
import provider.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.featureflags.FeatureFlagSource
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import rolepermissions.RolePermissions

class RoleViewModelFactory(
    val coroutineScope: Provider<CoroutineScope2>,
    val navigation: Provider<InventoryItemDetails>,
    val accountPermissions: Provider<RolePermissions>,
    val resourceProvider: Provider<ResourceProvider>,
    val featureToggleWeb: Provider<FeatureFlagSource>
) : RoleDetailViewModel.RoleViewModelFactoryProvider {


    /**
     * Each call returns a new factory object, and all of them share the same five providers.
     */
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is never consulted: every request builds a RoleDetailViewModel and casts
             * it unchecked to T.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return RoleDetailViewModel(
                    coroutineScope.get(),
                    navigation.get(),
                    accountPermissions.get(),
                    resourceProvider.get(),
                    featureToggleWeb.get()
                ) as T
            }
        }
    }


}
