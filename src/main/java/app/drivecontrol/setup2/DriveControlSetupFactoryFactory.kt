/*
 * Serves as a Dagger Factory that hands out DriveControlSetupAssistedFactory instances wired to
 * the default coroutine scope factory, the app resource provider factory and
 * DefaultNavigationProvider. The three Providers are fixed at construction and shared by every
 * instance that get() creates.
 */
package app.drivecontrol.setup2

import dagger.internal.Factory
import coroutines.CoroutineScope2
import javax.inject.Provider
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import defaultnavigation.DefaultNavigationProvider
import nordabex.SetupHost

internal class `DriveControlSetupFactoryFactory`(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderFactory: AppResourceProvider_Factory,
) : Factory<DriveControlSetupAssistedFactory> {
  /**
   * Assigned without a cast, so the scope factory is itself a Provider<CoroutineScope2>.
   */
  val coroutineScope: Provider<CoroutineScope2> = coroutineScopeFactory

  /**
   * Navigation always comes from DefaultNavigationProvider; only the Provider type is checked at
   * runtime, not its type argument.
   */
  @Suppress("UNCHECKED_CAST")
  val navigation: Provider<SetupHost> = DefaultNavigationProvider as Provider<SetupHost>

  /**
   * As with navigation, only the Provider type is checked at runtime; the element type is checked
   * only when a ResourceProvider is used.
   */
  @Suppress("UNCHECKED_CAST")
  val resourceProvider: Provider<ResourceProvider> =
      resourceProviderFactory as Provider<ResourceProvider>

  /**
   * Returns a new assisted factory on every call.
   */
  override fun get(): DriveControlSetupAssistedFactory =
      DriveControlSetupAssistedFactory(coroutineScope, navigation, resourceProvider)
}
