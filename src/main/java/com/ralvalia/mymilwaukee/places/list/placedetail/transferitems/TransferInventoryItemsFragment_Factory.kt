/*
 * Builds a TransferInventoryItemsFragment from a view model source and a results object: get reads
 * each provider and hands the values to newInstance, which calls the fragment constructor
 * directly.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems

import slider.Factory
import inject.Provider
import app.results.Results

public class TransferInventoryItemsFragment_Factory(
  public val viewModelSource: Provider<TransferInventoryItemsViewModel.Source>,
  public val results: Provider<Results>,
) : Factory<TransferInventoryItemsFragment> {
  /**
   * Both providers are read on every call, so each fragment gets whatever instances they return at
   * that moment.
   */
  override fun `get`(): TransferInventoryItemsFragment = newInstance(viewModelSource.get(),
      results.get())

  public companion object {
    @JvmStatic
    public fun create(viewModelSource: Provider<TransferInventoryItemsViewModel.Source>, results: Provider<Results>):
        TransferInventoryItemsFragment_Factory =
        TransferInventoryItemsFragment_Factory(viewModelSource, results)

    @JvmStatic
    public fun newInstance(viewModelSource: TransferInventoryItemsViewModel.Source, results: Results): TransferInventoryItemsFragment
        = TransferInventoryItemsFragment(viewModelSource, results)
  }
}
