package com.ralvalia.onekey.core.factory

import dagger.internal.Factory
import L9.a_2
import androidx.lifecycle.ViewModel

@Suppress(
  "UNCHECKED_CAST",
  "RemoveRedundantQualifierName",
)
public class ViewModelFactory_Factory(
  private val creators: a_2<Map<Class<out ViewModel>, @JvmSuppressWildcards
      a_2<ViewModel>>>,
) : Factory<ViewModelFactory> {
  /**
   * Each get() re-reads the map and wraps it in a new ViewModelFactory.
   */
  override fun `get`(): ViewModelFactory = newInstance(creators.`get`())

  public companion object {
    @JvmStatic
    public fun create(creators: a_2<Map<Class<out ViewModel>, @JvmSuppressWildcards
        a_2<ViewModel>>>): ViewModelFactory_Factory = ViewModelFactory_Factory(creators)

    @JvmStatic
    public fun newInstance(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards
        a_2<ViewModel>>): ViewModelFactory = ViewModelFactory(creators)
  }
}
