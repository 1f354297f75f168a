/*
 * Makes ViewModelProvider.Factory objects that each build a SpeedSettingsViewModel for one mode
 * address. Scope, navigation and resource provider are fetched from their providers at each create
 * call.
 */
package app.quatador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import modes.ModeAddress
import nordabex.ModeSetupFactory

class SpeedSettingsViewModelFactory(
    val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
    val navigation: javax.inject.Provider<ModeSetupFactory>,
    val resourceProvider: javax.inject.Provider<ResourceProvider>
) : SpeedSettingsViewModel.SpeedSettingsViewModelFactoryContract {

    override fun createViewModelFactory(modeAddress: ModeAddress) = object : ViewModelProvider.Factory {

        // modelClass is ignored, and the result is always a SpeedSettingsViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The arguments are positional, so their order has to match the SpeedSettingsViewModel
            // constructor.
            return SpeedSettingsViewModel(
                resourceProvider.get(),
                coroutineScope.get(),
                modeAddress,
                navigation.get()
            ) as T
        }
    }
}
