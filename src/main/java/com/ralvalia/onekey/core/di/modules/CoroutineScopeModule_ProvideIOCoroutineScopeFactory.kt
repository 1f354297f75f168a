/*
 * Dagger factory object for ToolCoroutineScope that forwards to
 * CoroutineScopeModule.provideIOCoroutineScope(). get() reaches the same static method, which
 * stops null results.
 */
package com.ralvalia.onekey.core.di.modules

import dagger.internal.Preconditions
import dagger.internal.Factory
import coroutines.ToolCoroutineScope

public object CoroutineScopeModule_ProvideIOCoroutineScopeFactory :
    Factory<ToolCoroutineScope> {
  override fun `get`(): ToolCoroutineScope = provideIOCoroutineScope()

  /**
   * create() returns this, so callers holding the factory all share one instance.
   */
  @JvmStatic
  public fun create(): CoroutineScopeModule_ProvideIOCoroutineScopeFactory = this

  @JvmStatic
  public fun provideIOCoroutineScope(): ToolCoroutineScope {
    val scope = CoroutineScopeModule.provideIOCoroutineScope()
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method")
    return scope
  }
}
