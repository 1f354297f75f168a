/*
 * Builds AssignedToFragment instances for Dagger. Each get call takes a Results and an
 * AssignedToViewModel.Source from their providers and hands them to the fragment's constructor.
 */
package com.ralvalia.mymilwaukee.itemdetail.assigned

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

public class AssignedToFragment_Factory(
  private val results: Provider<Results>,
  private val viewModelSource: Provider<AssignedToViewModel.Source>,
) : Factory<AssignedToFragment> {
  public override fun `get`(): AssignedToFragment =
      newInstance(results.`get`(), viewModelSource.`get`())

  public companion object {
    @JvmStatic
    public fun create(results: Provider<Results>,
        viewModelSource: Provider<AssignedToViewModel.Source>): AssignedToFragment_Factory =
        AssignedToFragment_Factory(results, viewModelSource)

    // newInstance does the construction for get, and it can also be called with ready-made values
    // when no providers are involved.
    @JvmStatic
    public fun newInstance(results: Results, viewModelSource: AssignedToViewModel.Source):
        AssignedToFragment = AssignedToFragment(results, viewModelSource)
  }
}
