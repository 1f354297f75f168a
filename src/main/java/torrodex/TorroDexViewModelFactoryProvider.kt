/*
 * Supplies TorroDexViewModelFactory instances by storing the generated dependency factories as
 * javax Provider fields and passing them on at each get(). The coroutine scope, kits and app
 * version are stored as given. Permissions and resources are stored through unchecked casts.
 */
package torrodex

import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideAppVersionFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutinescope.CoroutineScope2
import dagger.internal.Factory
import javax.inject.Provider
import navigation.TorroDexNavigationFactory
import repository.KitRepository
import rolepermissions.RolePermissions
import rolepermissions.RolePermissionsFactory
import app.core.AppVersion

/**
 * Adapts generated providers into an TorroDexViewModelFactory. Navigation is not a constructor
 * argument.
 */
class TorroDexViewModelFactoryProvider(
  coroutineScopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
  kitsProvider: Provider<KitRepository>,
  accountPermissionsProvider: RolePermissionsFactory,
  resourcesProvider: AppResourceProvider_Factory,
  appVersionProvider: ApplicationTypeModule_Companion_ProvideAppVersionFactory,
) : Factory<TorroDexViewModelFactory> {

  /**
   * Assigned without a cast, so the generated factory type already fits Provider<CoroutineScope2>.
   */
  private val coroutineScopeProvider: Provider<CoroutineScope2> = coroutineScopeProvider
  private val kitsProvider: Provider<KitRepository> = kitsProvider

  // Navigation always comes from the shared factory instance
  @Suppress("UNCHECKED_CAST")
  private val navigationProvider: Provider<TorroDexNavigation> =
    TorroDexNavigationFactory as Provider<TorroDexNavigation>

  /**
   * Generic types are erased, so this cast cannot check what the provider yields. A mismatch would
   * surface as a ClassCastException where the value is used.
   */
  @Suppress("UNCHECKED_CAST")
  private val accountPermissionsProvider: Provider<RolePermissions> =
    accountPermissionsProvider as Provider<RolePermissions>

  /**
   * Same unchecked cast as for permissions.
   */
  @Suppress("UNCHECKED_CAST")
  private val resourcesProvider: Provider<ResourceProvider> =
    resourcesProvider as Provider<ResourceProvider>

  private val appVersionProvider: Provider<AppVersion> = appVersionProvider

  /**
   * Each call builds a new TorroDexViewModelFactory that shares the same provider instances.
   */
  override fun get(): TorroDexViewModelFactory {
    return TorroDexViewModelFactory(
      coroutineScopeProvider,
      kitsProvider,
      navigationProvider,
      accountPermissionsProvider,
      resourcesProvider,
      appVersionProvider
    )
  }
}
