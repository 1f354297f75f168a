/*
 * Exposes CoroutineScopeModule.provideCoroutineScope() as a stateless Dagger factory object. Both
 * get() and the static method delegate to it, and a null result is rejected.
 */
package com.ralvalia.onekey.core.di.modules

import dagger.internal.Preconditions
import dagger.internal.Factory
import kotlinx.coroutines.CoroutineScope

public object CoroutineScopeModule_ProvideCoroutineScopeFactory : Factory<CoroutineScope> {
  override fun `get`(): CoroutineScope = provideCoroutineScope()

  /**
   * create() returns the same object because the factory holds no state.
   */
  @JvmStatic
  public fun create(): CoroutineScopeModule_ProvideCoroutineScopeFactory = this

  @JvmStatic
  public fun provideCoroutineScope(): CoroutineScope {
    val scope = CoroutineScopeModule.provideCoroutineScope()
    // A null from the module throws here with this message, so null never reaches the dependency
    // graph.
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method")
    return scope
  }
}
