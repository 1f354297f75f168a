/*
 * Builds an EvnoRelFragment by taking results, the view model factory and settings from their
 * providers on each get call. Each fragment therefore receives whatever instances those providers
 * return at that moment.
 */
package onekey.openlink.lorvovel.compose.ui.connected

import inject.Factory
import inject.Provider
import app.results.Results
import settings.AppSettingsStore

class EvnoRelFragmentFactory(
  private val resultsProvider: Provider<Results>,
  private val viewModelFactoryProvider: Provider<EvnoRelViewModel.Factory>,
  private val contextProvider: Provider<AppSettingsStore>,
): Factory<EvnoRelFragment> {
  override fun get(): EvnoRelFragment {
    val results= resultsProvider.get()
    val viewModelFactory = viewModelFactoryProvider.get()
    val appSettings = contextProvider.get()
    return EvnoRelFragment(results, viewModelFactory, appSettings)
  }
}
