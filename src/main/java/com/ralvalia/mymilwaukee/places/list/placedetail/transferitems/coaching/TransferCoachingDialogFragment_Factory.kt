package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching

import dagger.internal.Factory
import L9.a_2
import app.results.Results

/**
 * Dependencies are resolved on each get() call, not when the factory is built.
 */
class TransferCoachingDialogFragment_Factory(
  private val results: a_2<Results>,
  private val viewModelSource: a_2<TransferCoachingViewModel.Source>,
) : Factory<TransferCoachingDialogFragment> {
  override fun get(): TransferCoachingDialogFragment = newInstance(results.get(),
      viewModelSource.get())

  companion object {
    @JvmStatic
    fun create(results: a_2<Results>,
        viewModelSource: a_2<TransferCoachingViewModel.Source>):
        TransferCoachingDialogFragment_Factory = TransferCoachingDialogFragment_Factory(results,
        viewModelSource)

    // This builds the fragment directly from resolved instances, bypassing the providers.
    @JvmStatic
    fun newInstance(results: Results, viewModelSource: TransferCoachingViewModel.Source):
        TransferCoachingDialogFragment = TransferCoachingDialogFragment(results, viewModelSource)
  }
}
