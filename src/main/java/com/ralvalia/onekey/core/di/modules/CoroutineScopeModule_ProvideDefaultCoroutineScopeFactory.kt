/*
 * Wraps CoroutineScopeModule.provideDefaultCoroutineScope() in a singleton Dagger factory for
 * CoroutineScope2. get() and the static call share one path, which refuses null.
 */
package com.ralvalia.onekey.core.di.modules

import dagger.internal.Preconditions
import dagger.internal.Factory
import coroutines.CoroutineScope2

public object CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory :
    Factory<CoroutineScope2> {
  override fun `get`(): CoroutineScope2 = provideDefaultCoroutineScope()

  @JvmStatic
  public fun create(): CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory = this

  @JvmStatic
  public fun provideDefaultCoroutineScope(): CoroutineScope2 {
    val scope = CoroutineScopeModule.provideDefaultCoroutineScope()
    // Dagger's checkNotNull throws NullPointerException with the given text, so a null cannot be
    // returned.
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method")
    return scope
  }
}
