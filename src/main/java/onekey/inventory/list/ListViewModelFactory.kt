/*
 * A Dagger factory that builds an InventoryListFragment.Factory by passing its four providers into
 * an InventoryListDelegateFactory, which is then wrapped in an InventoryListFragmentFactory.
 */
package onekey.inventory.list

import apistatus.ApiStatus
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import app.featureflags.FeatureFlags
import app.filters.FilterOptionsStore
import inventorylist.InventoryListDelegateFactory
import javax.inject.Provider
import app.results.Results

class ListViewModelFactory(
    private val results: Provider<Results>,
    private val filterOptions: Provider<FilterOptionsStore>,
    private val apiStatus: Provider<ApiStatus>,
    private val featureToggleLocal: Provider<FeatureFlags>
) : Factory<InventoryListFragment.Factory> {

    override fun get(): InventoryListFragment.Factory {
        // InstanceFactory wraps the newly built object and get() returns that same object, so each
        // call builds a new graph. None of the four providers is resolved here. The cast narrows
        // the result to the declared type.
        return InstanceFactory.create(
            InventoryListFragmentFactory(
                InventoryListDelegateFactory(
                    results,
                    filterOptions,
                    apiStatus,
                    featureToggleLocal
                )
            )
        ).get() as InventoryListFragment.Factory
    }
}
