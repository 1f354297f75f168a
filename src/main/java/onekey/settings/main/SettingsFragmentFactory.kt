/*
 * Builds a SettingsFragment by calling both injected providers on every get call.
 */
package onekey.settings.main

import dagger.internal.Factory
import javax.inject.Provider
import app.results.Results

class SettingsFragmentFactory(
    private val resultsProvider: Provider<Results>,
    private val viewModelProvider: Provider<SettingsViewModel.SettingsViewModelFactory>
) : Factory<SettingsFragment> {
    override fun get() = SettingsFragment(
        resultsProvider.get(),
        viewModelProvider.get()
    )
}
