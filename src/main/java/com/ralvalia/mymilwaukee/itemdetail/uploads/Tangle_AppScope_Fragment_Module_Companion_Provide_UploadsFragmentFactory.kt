/*
 * Dagger Factory for UploadsFragment that goes through the companion of
 * Tangle_AppScope_Fragment_Module and adds a null check on the result.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.results.Results

public class Tangle_AppScope_Fragment_Module_Companion_Provide_UploadsFragmentFactory(
  private val results: Provider<Results>,
) : Factory<UploadsFragment> {
  /**
   * Unlike the Providers passed through elsewhere, Results is resolved here with get() on each
   * call, and its value is passed on, so every get() calls the module's provider anew.
   */
  public override fun `get`(): UploadsFragment = provide_UploadsFragment(results.`get`())

  public companion object {
    @JvmStatic
    public fun create(results: Provider<Results>):
        Tangle_AppScope_Fragment_Module_Companion_Provide_UploadsFragmentFactory =
        Tangle_AppScope_Fragment_Module_Companion_Provide_UploadsFragmentFactory(results)

    // A null from the module becomes a NullPointerException with this message.
    @JvmStatic
    public fun provide_UploadsFragment(results: Results): UploadsFragment =
        Preconditions.checkNotNull(Tangle_AppScope_Fragment_Module.Companion.provide_UploadsFragment(results),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
