package com.ralvalia.mymilwaukee.places.list.placedetail.convertplace

import dagger.internal.Factory
import L9.a_2

public class ConvertPlaceFragment_Factory(
  private val viewModelSource: a_2<ConvertPlaceViewModel.Source>,
):
    Factory<ConvertPlaceFragment> {
  /**
   * Reads the source from its holder on each get call, so every call builds a new fragment.
   */
  override fun `get`(): ConvertPlaceFragment =
      newInstance(viewModelSource.get())

  public companion object {
    @JvmStatic
    public fun create(viewModelSource: a_2<ConvertPlaceViewModel.Source>):
        ConvertPlaceFragment_Factory =
        ConvertPlaceFragment_Factory(viewModelSource)

    @JvmStatic
    public fun newInstance(viewModelSource: ConvertPlaceViewModel.Source):
        ConvertPlaceFragment = ConvertPlaceFragment(viewModelSource)
  }
}
