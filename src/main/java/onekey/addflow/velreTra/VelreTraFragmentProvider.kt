/*
 * Dagger-style factory that assembles a VelreTraScreen.Factory from a repository provider and a
 * Results provider, wrapping them in VelreTraFactory and then VelreTraFragmentFactory.
 */
package onekey.addflow.velreTra

import velreTra.VelreTraFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import app.results.Results

@Suppress("unused")
class VelreTraFragmentProvider(
  mainScopeFactory: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
  val dispatcherProvider: Provider<Results>
) : Factory<VelreTraScreen.Factory> {
  val repositoryProvider: Provider<app.settings.AppSettingsStore> = mainScopeFactory

  override fun get(): VelreTraScreen.Factory {
    // Each get() builds a new chain of factories; wrapping it in InstanceFactory and calling get()
    // at once just returns that new instance.
    return InstanceFactory.create<VelreTraScreen.Factory>(
      VelreTraFragmentFactory(
        VelreTraFactory(
          repositoryProvider,
          dispatcherProvider
        )
      )
    ).get()
  }
}
