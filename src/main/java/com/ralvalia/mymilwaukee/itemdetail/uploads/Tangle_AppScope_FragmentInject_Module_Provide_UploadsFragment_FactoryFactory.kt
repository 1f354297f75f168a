/*
 * Dagger Factory for UploadsFragment.Factory: each get() forwards the stored Results provider,
 * unresolved, to Tangle_AppScope_FragmentInject_Module.provide_UploadsFragment_Factory, which
 * builds the factory chain again on every call.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.results.Results

public class Tangle_AppScope_FragmentInject_Module_Provide_UploadsFragment_FactoryFactory(
  private val results: Provider<Results>,
) : Factory<UploadsFragment.Factory> {
  public override fun `get`(): UploadsFragment.Factory = provide_UploadsFragment_Factory(results)

  public companion object {
    @JvmStatic
    public fun create(results: Provider<Results>):
        Tangle_AppScope_FragmentInject_Module_Provide_UploadsFragment_FactoryFactory =
        Tangle_AppScope_FragmentInject_Module_Provide_UploadsFragment_FactoryFactory(results)

    // Throws a NullPointerException with the given message if the module returns null, so callers
    // of get() never see null.
    @JvmStatic
    public fun provide_UploadsFragment_Factory(results: Provider<Results>):
        UploadsFragment.Factory =
        Preconditions.checkNotNull(Tangle_AppScope_FragmentInject_Module.provide_UploadsFragment_Factory(results),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
