/*
 * Stateless Dagger factory whose get() returns the AppSettingsStore from
 * CoroutineScopeModule.provideMainCoroutineScope(). A null result is turned into an immediate
 * exception.
 */
package com.ralvalia.onekey.core.di.modules

import dagger.internal.Preconditions
import dagger.internal.Factory
import coroutines.AppSettingsStore

public object CoroutineScopeModule_ProvideMainCoroutineScopeFactory :
    Factory<AppSettingsStore> {
  override fun `get`(): AppSettingsStore = provideMainCoroutineScope()

  @JvmStatic
  public fun create(): CoroutineScopeModule_ProvideMainCoroutineScopeFactory = this

  @JvmStatic
  public fun provideMainCoroutineScope(): AppSettingsStore {
    // The declared type here is AppSettingsStore, so consumers bind to that type, not to a
    // CoroutineScope.
    val scope = CoroutineScopeModule.provideMainCoroutineScope()
    Preconditions.checkNotNull(scope, "Cannot return null from a non-@Nullable @Provides method")
    return scope
  }
}
