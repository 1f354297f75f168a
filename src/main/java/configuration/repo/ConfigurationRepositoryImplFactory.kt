/*
 * Builds a new ConfigurationRepositoryImpl on every get call, pulling each dependency from its
 * provider at that moment, in constructor order. The SDK version name and the coroutine scope come
 * from module factory objects rather than plain Providers. Each value is cast to its constructor
 * type, so a provider yielding another type fails with ClassCastException at this point.
 */
package configuration.repo

import app.core.AppVersion
import app.versioning.AppPreferences
import com.ralvalia.onekey.core.di.modules.ApplicationTypeModule_Companion_ProvideSdkVersionNameFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import coroutines.ToolCoroutineScope
import dagger.internal.Factory
import javax.inject.Provider
import localdata.LocalDataSource
import maintenance.ApiStatus
import remotedata.VersionRemoteDataSource

@Suppress("UNCHECKED_CAST")
class ConfigurationRepositoryImplFactory(
  private val configurationDataSourceProvider: Provider<VersionRemoteDataSource>,
  private val localDataSourceProvider: Provider<LocalDataSource>,
  private val sdkVersionNameProvider: ApplicationTypeModule_Companion_ProvideSdkVersionNameFactory,
  private val appInfoProvider: Provider<AppVersion>,
  private val preferencesProvider: Provider<AppPreferences>,
  private val maintenanceStateProvider: Provider<ApiStatus>,
  private val scopeProvider: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<Any> {
  override fun get(): Any = ConfigurationRepositoryImpl(
      configurationDataSourceProvider.get() as VersionRemoteDataSource, 
      localDataSourceProvider.get() as LocalDataSource, 
      sdkVersionNameProvider.get() as String, 
      appInfoProvider.get() as AppVersion, 
      preferencesProvider.get() as AppPreferences, 
      maintenanceStateProvider.get() as ApiStatus, 
      scopeProvider.get() as ToolCoroutineScope)
}
