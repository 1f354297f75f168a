/*
 * Creates a per-mode ViewModelProvider.Factory for ModeViewModel. The returned factory keeps the
 * ModeAddress given to createFactory. On each create call it gets a scope, navigation and a
 * resource provider from the injected providers and builds a new ModeViewModel, whatever
 * modelClass asks for.
 */
package ui.drilltwist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import modes.ModeAddress
import nordabex.ModeSetupFactory

class ModeViewModelFactory(
    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
    private val navigation: javax.inject.Provider<ModeSetupFactory>,
    private val resourceProvider: javax.inject.Provider<ResourceProvider>
) : ModeViewModel.Factory {

    override fun createFactory(modeAddress: ModeAddress): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * Unchecked cast of the new ModeViewModel to the requested type.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return ModeViewModel(
                    coroutineScope = coroutineScope.get(),
                    navigation = navigation.get(),
                    resourceProvider = resourceProvider.get(),
                    modeAddress = modeAddress,
                ) as VM
            }

        }
    }
}
