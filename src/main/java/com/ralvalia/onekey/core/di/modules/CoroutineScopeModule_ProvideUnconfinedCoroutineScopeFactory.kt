/*
 * Dagger factory object for UnconfinedCoroutineScope that delegates to
 * CoroutineScopeModule.provideUnconfinedCoroutineScope(). Both get() and the static method reject
 * a null scope.
 */
package com.ralvalia.onekey.core.di.modules

import dagger.internal.Preconditions
import dagger.internal.Factory
import coroutines.UnconfinedCoroutineScope

public object CoroutineScopeModule_ProvideUnconfinedCoroutineScopeFactory :
    Factory<UnconfinedCoroutineScope> {
  override fun `get`(): UnconfinedCoroutineScope = provideUnconfinedCoroutineScope()

  @JvmStatic
  public fun create(): CoroutineScopeModule_ProvideUnconfinedCoroutineScopeFactory = this

  @JvmStatic
  public fun provideUnconfinedCoroutineScope(): UnconfinedCoroutineScope {
    // Nothing is cached here, so each call reaches the module method again.
    val scope = CoroutineScopeModule.provideUnconfinedCoroutineScope()
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method")
    return scope
  }
}
