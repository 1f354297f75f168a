/*
 * Forwards to CoroutineScopeModule.provideMainImmediateCoroutineScope() so Dagger can inject a
 * MainImmediateCoroutineScope. The object holds no fields, so create() returns itself, and both
 * entry points run the same null check.
 */
package com.ralvalia.onekey.core.di.modules

import dagger.internal.Preconditions
import dagger.internal.Factory
import coroutines.MainImmediateCoroutineScope

public object CoroutineScopeModule_ProvideMainImmediateCoroutineScopeFactory :
    Factory<MainImmediateCoroutineScope> {
  override fun `get`(): MainImmediateCoroutineScope = provideMainImmediateCoroutineScope()

  @JvmStatic
  public fun create(): CoroutineScopeModule_ProvideMainImmediateCoroutineScopeFactory = this

  @JvmStatic
  public fun provideMainImmediateCoroutineScope(): MainImmediateCoroutineScope {
    // The module is called again on every get(), so any reuse of one scope has to come from the
    // module itself.
    val scope = CoroutineScopeModule.provideMainImmediateCoroutineScope()
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method")
    return scope
  }
}
