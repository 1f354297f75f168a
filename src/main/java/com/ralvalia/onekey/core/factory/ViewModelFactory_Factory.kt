/*
 * Dagger factory for ViewModelFactory. It stores a provider of the creators map, not the map
 * itself, and resolves that provider on each get() before passing the map to newInstance.
 */
package com.ralvalia.onekey.core.factory

import dagger.internal.Factory
import javax.inject.Provider
import androidx.lifecycle.ViewModel

@Suppress(
  "UNCHECKED_CAST",
  "RemoveRedundantQualifierName",
)
public class ViewModelFactory_Factory(
  private val creators: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards
      Provider<ViewModel>>>,
) : Factory<ViewModelFactory> {
  /**
   * The map is built only when a ViewModelFactory is requested, and it is fetched again on every
   * call.
   */
  override fun `get`(): ViewModelFactory = newInstance(creators.`get`())

  public companion object {
    @JvmStatic
    public fun create(creators: Provider<Map<Class<out ViewModel>, @JvmSuppressWildcards
        Provider<ViewModel>>>): ViewModelFactory_Factory = ViewModelFactory_Factory(creators)

    // newInstance takes a map that is already built and wraps it directly, without going through
    // any provider.
    @JvmStatic
    public fun newInstance(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards
        Provider<ViewModel>>): ViewModelFactory = ViewModelFactory(creators)
  }
}
