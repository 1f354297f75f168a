package app.drivecontrol.setup2

import dagger.internal.Factory
import K9.g_2
import L9.a_2
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import defaultnavigation.DefaultNavigationProvider
import nordabex.SetupHost

/**
 * Supplies the three providers. Each get builds a new DriveControlSetupAssistedFactory over the
 * same providers.
 */
internal class `DriveControlSetupFactoryFactory`(
    coroutineScopeFactory: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    resourceProviderFactory: AppResourceProvider_Factory,
) : Factory<DriveControlSetupAssistedFactory> {
  val coroutineScope: a_2<g_2> = coroutineScopeFactory

  /**
   * Navigation always comes from DefaultNavigationProvider; only the a_2 type is checked at
   * runtime, not its type argument.
   */
  @Suppress("UNCHECKED_CAST")
  val navigation: a_2<SetupHost> = DefaultNavigationProvider as a_2<SetupHost>

  @Suppress("UNCHECKED_CAST")
  val resourceProvider: a_2<ResourceProvider> =
      resourceProviderFactory as a_2<ResourceProvider>

  override fun get(): DriveControlSetupAssistedFactory =
      DriveControlSetupAssistedFactory(coroutineScope, navigation, resourceProvider)
}
