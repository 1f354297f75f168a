/*
 * Dagger factory that builds the items list fragment from a Results provider and a view model
 * source provider. create wraps the providers, and newInstance calls the constructor directly.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import app.results.Results
import dagger.internal.Factory
import javax.inject.Provider

class TransferInventoryItemsListFragment_Factory(
  private val results: Provider<Results>,
  private val viewModelSource: Provider<TransferInventoryItemsListViewModel.Source>
) : Factory<TransferInventoryItemsListFragment> {
  /**
   * Each call asks both providers again, so whether instances are shared depends on how those
   * providers are scoped.
   */
  override fun get(): TransferInventoryItemsListFragment =
      newInstance(results.get(), viewModelSource.get())

  companion object {
    @JvmStatic
    fun create(results: Provider<Results>,
        viewModelSource: Provider<TransferInventoryItemsListViewModel.Source>):
        TransferInventoryItemsListFragment_Factory =
        TransferInventoryItemsListFragment_Factory(results, viewModelSource)

    // Builds the fragment from ready values, without any provider lookup.
    @JvmStatic
    fun newInstance(results: Results,
        viewModelSource: TransferInventoryItemsListViewModel.Source):
        TransferInventoryItemsListFragment = TransferInventoryItemsListFragment(results,
        viewModelSource)
  }
}
