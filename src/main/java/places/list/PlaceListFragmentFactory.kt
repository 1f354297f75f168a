/*
 * Builds a PlaceListFragment by taking one value from each of four injected providers. The
 * argument order must match the fragment's constructor.
 */
package places.list

import app.api.ApiStatus
import app.core.NetworkMonitor
import app.featureflags.FeatureFlags
import dagger.internal.Factory
import javax.inject.Provider

class PlaceListFragmentFactory(
  private val contextProvider: Provider<ApiStatus>,
  private val repositoryProvider: Provider<NetworkMonitor>,
  private val placesRepositoryProvider: Provider<FeatureFlags>,
  private val filterOptionsProvider: Provider<PlaceListViewModel.FilterOptionsProvider>
) : Factory<PlaceListFragment> {

  /**
   * Each call reads each provider anew and passes the values positionally, so reordering the
   * providers changes which value fills each parameter.
   */
  override fun get(): PlaceListFragment {
    return PlaceListFragment(
        contextProvider.get(),
        repositoryProvider.get(),
        placesRepositoryProvider.get(),
        filterOptionsProvider.get()
    )
  }
}
