/*
 * Builds TransferCoachingDialogFragment for dependency injection. Each get() call takes a Results
 * and a view-model Source from the providers and passes them to newInstance. The static create and
 * newInstance functions build the factory or the fragment directly.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class TransferCoachingDialogFragment_Factory(
  private val results: Provider<Results>,
  private val viewModelSource: Provider<TransferCoachingViewModel.Source>,
) : Factory<TransferCoachingDialogFragment> {
  override fun get(): TransferCoachingDialogFragment = newInstance(results.get(),
      viewModelSource.get())

  companion object {
    @JvmStatic
    fun create(results: Provider<Results>,
        viewModelSource: Provider<TransferCoachingViewModel.Source>):
        TransferCoachingDialogFragment_Factory = TransferCoachingDialogFragment_Factory(results,
        viewModelSource)

    @JvmStatic
    fun newInstance(results: Results, viewModelSource: TransferCoachingViewModel.Source):
        TransferCoachingDialogFragment = TransferCoachingDialogFragment(results, viewModelSource)
  }
}
