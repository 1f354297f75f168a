package ui.drilltwist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutines.CoroutineScope2
import modes.ModeAddress
import nordabex.ModeSetupFactory

/**
 * The view model of one mode's setup, with the scope, the mode setup navigation and the resources it works with.
 */
class ModeViewModel(
    val coroutineScope: CoroutineScope2,
    val navigation: ModeSetupFactory,
    val resourceProvider: ResourceProvider,
    val modeAddress: ModeAddress,
) : ViewModel() {
    /** Makes the view model factory for one mode. */
    interface Factory {
        fun createFactory(modeAddress: ModeAddress): ViewModelProvider.Factory
    }
}
