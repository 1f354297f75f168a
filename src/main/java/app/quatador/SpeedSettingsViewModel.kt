package app.quatador

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import modes.ModeAddress
import nordabex.ModeSetupFactory

/**
 * The view model of one mode's speed settings, with the resources, scope and mode setup navigation it works with.
 */
class SpeedSettingsViewModel(
    val resourceProvider: ResourceProvider,
    val coroutineScope: CoroutineScope2,
    val modeAddress: ModeAddress,
    val navigation: ModeSetupFactory,
) : ViewModel() {
    /** Makes the view model factory for one mode. */
    interface SpeedSettingsViewModelFactoryContract {
        fun createViewModelFactory(modeAddress: ModeAddress): ViewModelProvider.Factory
    }
}
