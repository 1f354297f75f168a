/*
 * Builds a PlaceDetailFragment from a Results and a PlaceDetailViewModel.Source. Unlike create(),
 * which only wraps the providers, get() resolves both providers on every call and passes the
 * values to newInstance, so each get() yields a new fragment.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

public class PlaceDetailFragment_Factory(
  private val results: Provider<Results>,
  private val viewModelSource: Provider<PlaceDetailViewModel.Source>,
) : Factory<PlaceDetailFragment> {

  override fun get(): PlaceDetailFragment = newInstance(results.get(), viewModelSource.get())

  public companion object {
    @JvmStatic
    public fun create(
      results: Provider<Results>,
      viewModelSource: Provider<PlaceDetailViewModel.Source>,
    ): PlaceDetailFragment_Factory = PlaceDetailFragment_Factory(results, viewModelSource)

    @JvmStatic
    public fun newInstance(results: Results, viewModelSource: PlaceDetailViewModel.Source): PlaceDetailFragment =
        PlaceDetailFragment(results, viewModelSource)
  }
}
