/*
 * Dagger factory that reads a Context from its provider on each get() and wraps it in a new
 * AppResourceProvider.
 */
package com.ralvalia.onekey.core.util

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context

@Suppress("UNCHECKED_CAST")
public class AppResourceProvider_Factory(
  private val context: Provider<Context>,
) : Factory<AppResourceProvider> {
  /**
   * This creates a new AppResourceProvider on every call, with no caching in this factory.
   */
  override fun `get`(): AppResourceProvider = newInstance(context.`get`())

  public companion object {
    @JvmStatic
    public fun create(context: Provider<Context>): AppResourceProvider_Factory =
        AppResourceProvider_Factory(context)

    @JvmStatic
    public fun newInstance(context: Context): AppResourceProvider =
        AppResourceProvider(context)
  }
}
