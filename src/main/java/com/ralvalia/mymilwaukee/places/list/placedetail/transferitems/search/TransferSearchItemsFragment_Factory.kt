/*
 * Builds TransferSearchItemsFragment for Dagger from one Provider per constructor argument. Each
 * get call takes a value from every provider and passes them, in constructor order, to
 * newInstance, so every call returns a new fragment. create wraps a set of providers in a factory,
 * and newInstance takes values that are already resolved.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import dagger.internal.Factory
import app.featureflags.FeatureFlagSource
import javax.inject.Provider
import app.results.Results

@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "KDocUnresolvedReference",
    "UNCHECKED_CAST",
    "RedundantVisibilityModifier"
)
public class TransferSearchItemsFragment_Factory(
    public val viewModelSource: Provider<TransferSearchItemsViewModel.Source>,
    public val featureToggleWeb: Provider<FeatureFlagSource>,
    public val results: Provider<Results>,
) : Factory<TransferSearchItemsFragment> {
  /**
   * Calls get on all three providers each time; whether those return shared objects depends on how
   * they are bound.
   */
  public override fun `get`(): TransferSearchItemsFragment =
      newInstance(viewModelSource.`get`(),featureToggleWeb.`get`(),results.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      viewModelSource: Provider<TransferSearchItemsViewModel.Source>,
      featureToggleWeb: Provider<FeatureFlagSource>,
      results: Provider<Results>,
    ): TransferSearchItemsFragment_Factory =
        TransferSearchItemsFragment_Factory(viewModelSource, featureToggleWeb,
        results)


    @JvmStatic
    public fun newInstance(
    viewModelSource: TransferSearchItemsViewModel.Source, featureToggleWeb: FeatureFlagSource,
        results: Results): TransferSearchItemsFragment =
        TransferSearchItemsFragment(viewModelSource,featureToggleWeb,results,
      )
  }
}
