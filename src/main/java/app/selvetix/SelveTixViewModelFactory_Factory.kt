/*
 * Assembles SelveTixViewModelFactory. The scope and resource factories passed to the constructor
 * are kept as providers, and navigation is fixed to SelveTixNavigation_Factory. get() passes the
 * providers on rather than their values, so each value is drawn only when the built factory
 * creates a view model.
 */
package app.selvetix

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.coroutines.CoroutineScope2
import app.selvetix.di.SelveTixNavigation_Factory
import dagger.internal.Factory
import javax.inject.Provider

class SelveTixViewModelFactory_Factory : Factory<SelveTixViewModelFactory> {
  private val coroutineScope: Provider<CoroutineScope2>

  private val resourceProvider: Provider<ResourceProvider>

  private val navigation: Provider<SelveTixNavigation>

  public constructor(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory,
  ) {
    // The scope factory is assigned as a provider directly, while the resource factory is cast.
    this.coroutineScope = coroutineScope
    this.resourceProvider = resourceProvider as Provider<ResourceProvider>
    // SelveTixNavigation_Factory is used as an object and cast straight to a provider.
    this.navigation = SelveTixNavigation_Factory as Provider<SelveTixNavigation>
  }

  /**
   * Every call returns a new SelveTixViewModelFactory sharing the same providers.
   */
  public override fun get(): SelveTixViewModelFactory = SelveTixViewModelFactory(
      coroutineScope,
      resourceProvider, navigation)
}
