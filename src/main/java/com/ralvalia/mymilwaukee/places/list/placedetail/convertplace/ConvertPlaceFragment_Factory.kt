/*
 * Lets Dagger create ConvertPlaceFragment from a provider of its view model Source.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.convertplace

import dagger.internal.Factory
import javax.inject.Provider

public class ConvertPlaceFragment_Factory(
  private val viewModelSource: Provider<ConvertPlaceViewModel.Source>,
):
    Factory<ConvertPlaceFragment> {
  /**
   * Each call resolves the Source provider right away and passes the resulting instance into a new
   * fragment.
   */
  override fun `get`(): ConvertPlaceFragment =
      newInstance(viewModelSource.get())

  public companion object {
    @JvmStatic
    public fun create(viewModelSource: Provider<ConvertPlaceViewModel.Source>):
        ConvertPlaceFragment_Factory =
        ConvertPlaceFragment_Factory(viewModelSource)

    @JvmStatic
    public fun newInstance(viewModelSource: ConvertPlaceViewModel.Source):
        ConvertPlaceFragment = ConvertPlaceFragment(viewModelSource)
  }
}
