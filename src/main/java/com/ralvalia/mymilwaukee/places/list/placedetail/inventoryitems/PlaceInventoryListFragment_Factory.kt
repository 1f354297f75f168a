/*
 * A Dagger factory for the place inventory list fragment, which takes a view model source and a
 * date provider through its constructor. The `get` method resolves both providers and passes the
 * values to `newInstance`, so each fragment gets whatever instances those providers return at that
 * moment.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems

import dagger.internal.Factory
import javax.inject.Provider
import time.DateProvider

class PlaceInventoryListFragment_Factory(
    private val viewModelSource: Provider<PlaceInventoryListViewModel.Source>,
    private val dateProvider: Provider<DateProvider>,
) : Factory<PlaceInventoryListFragment> {

    override fun get(): PlaceInventoryListFragment {
        // Both providers are resolved on every call, so scoping of the source and date provider is
        // decided by their own bindings, not here.
        return newInstance(viewModelSource.get(), dateProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            viewModelSource: Provider<PlaceInventoryListViewModel.Source>,
            dateProvider: Provider<DateProvider>,
        ): PlaceInventoryListFragment_Factory {
            return PlaceInventoryListFragment_Factory(viewModelSource, dateProvider)
        }

        @JvmStatic
        fun newInstance(
            viewModelSource: PlaceInventoryListViewModel.Source,
            dateProvider: DateProvider,
        ): PlaceInventoryListFragment {
            // Direct construction with resolved values, for use without the provider wrappers.
            return PlaceInventoryListFragment(viewModelSource, dateProvider)
        }
    }
}
