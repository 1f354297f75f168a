/*
 * Supplies the DispatcherProvider from CoroutineScopeModule through a stateless Dagger factory
 * object. Every request runs the module method again and null-checks its result.
 */
package com.ralvalia.onekey.core.di.modules

import dagger.internal.Preconditions
import dagger.internal.Factory
import coroutines.DispatcherProvider

public object CoroutineScopeModule_ProvideDispatcherProviderFactory :
    Factory<DispatcherProvider> {
  override fun `get`(): DispatcherProvider = provideDispatcherProvider()

  @JvmStatic
  public fun create(): CoroutineScopeModule_ProvideDispatcherProviderFactory = this

  @JvmStatic
  public fun provideDispatcherProvider(): DispatcherProvider {
    // Whether repeated calls share one provider depends only on what the module method returns.
    val provider = CoroutineScopeModule.provideDispatcherProvider()
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method")
    return provider
  }
}
