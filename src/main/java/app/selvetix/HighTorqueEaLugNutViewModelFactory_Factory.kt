/*
 * Assembles HighTorqueEaLugNutViewModelFactory. The constructor keeps the scope and resource
 * factories as providers and sets navigation to HighTorqueEaNavigation_Factory. get() hands over
 * the providers themselves rather than their values, so those values are drawn only when a view
 * model is created.
 */
package app.selvetix

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.coroutines.CoroutineScope2
import app.selvetix.di.HighTorqueEaNavigation_Factory
import dagger.internal.Factory
import javax.inject.Provider

class HighTorqueEaLugNutViewModelFactory_Factory : Factory<HighTorqueEaLugNutViewModelFactory> {
  private val coroutineScope: Provider<CoroutineScope2>

  private val resourceProvider: Provider<ResourceProvider>

  private val navigation: Provider<HighTorqueEaNavigation>

  public constructor(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProvider: AppResourceProvider_Factory,
  ) {
    this.coroutineScope = coroutineScope
    this.resourceProvider = resourceProvider as Provider<ResourceProvider>
    // The HighTorqueEaNavigation_Factory object itself is cast and stored as the provider.
    this.navigation = HighTorqueEaNavigation_Factory as Provider<HighTorqueEaNavigation>
  }

  /**
   * Every call builds a new view-model factory that shares these three providers.
   */
  public override fun get(): HighTorqueEaLugNutViewModelFactory =
      HighTorqueEaLugNutViewModelFactory(coroutineScope, resourceProvider, navigation)
}
