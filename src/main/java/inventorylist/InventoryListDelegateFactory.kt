/*
 * Each call to get makes a new inventory list through the fragment factory of CoreApplication's
 * app component, so the list is created the way that factory builds it.
 */
package inventorylist

import apistatus.ApiStatus
import app.featureflags.FeatureFlags
import app.filters.FilterOptionsStore
import app.results.Results
import com.ralvalia.onekey.core.CoreApplication
import javax.inject.Provider
import onekey.inventory.list.InventoryListFragment
import tools.InventoryListFragmentProvider

/** Gives a new inventory list, made by the app's fragment factory as the main screen makes it. */
class InventoryListDelegateFactory(
    private val results: Provider<Results>,
    private val filterOptions: Provider<FilterOptionsStore>,
    private val apiStatus: Provider<ApiStatus>,
    private val featureToggleLocal: Provider<FeatureFlags>
) : InventoryListFragmentProvider {
    /**
     * The `!!` throws only for a null class loader; the cast holds because the requested name is
     * InventoryListFragment's own.
     */
    override fun get(): InventoryListFragment = CoreApplication.instance.appComponent.fragmentFactory()
        .instantiate(InventoryListFragment::class.java.classLoader!!, InventoryListFragment::class.java.name) as InventoryListFragment
}
