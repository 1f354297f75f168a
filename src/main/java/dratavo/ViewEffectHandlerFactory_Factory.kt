package dratavo

import dagger.internal.Factory
import L9.a_2
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider

class ViewEffectHandlerFactory_Factory constructor(
  resourceProviderFactory: AppResourceProvider_Factory
) : Factory<ViewEffectHandlerFactory> {
  @JvmField
  val resourceProviderFactory: a_2<ResourceProvider> =
      resourceProviderFactory as a_2<ResourceProvider>

  /**
   * Calls resourceProviderFactory.get() on every get() and builds a new ViewEffectHandlerFactory
   * each time.
   */
  override fun get(): ViewEffectHandlerFactory =
      ViewEffectHandlerFactory(resourceProviderFactory.get())
}
