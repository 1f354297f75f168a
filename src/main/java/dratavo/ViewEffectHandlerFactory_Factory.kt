/*
 * Dagger factory for ViewEffectHandlerFactory. Each get call asks the stored provider for a
 * ResourceProvider and builds a new handler factory with it.
 */
package dratavo

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider

class ViewEffectHandlerFactory_Factory constructor(
  resourceProviderFactory: AppResourceProvider_Factory
) : Factory<ViewEffectHandlerFactory> {
  /**
   * The constructor argument is kept as a Provider, so a ResourceProvider is requested on every
   * get call.
   */
  @JvmField
  val resourceProviderFactory: Provider<ResourceProvider> =
      resourceProviderFactory as Provider<ResourceProvider>

  override fun get(): ViewEffectHandlerFactory =
      ViewEffectHandlerFactory(resourceProviderFactory.get())
}
