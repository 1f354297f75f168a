/*
 * Creates a per-mode ViewModelProvider.Factory for DrillTwistSetupViewModel from injected
 * providers. createFactory captures the ModeAddress, and each create call then pulls a scope, a
 * resource provider and navigation from their providers and builds a new view model, whatever
 * modelClass asks for.
 */
package ui.drilltwist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import modes.ModeAddress
import nordabex.ModeSetupFactory

class DrillTwistSetupViewModelFactory(
    private val coroutineScope: javax.inject.Provider<coroutines.CoroutineScope2>,
    private val resourceProvider: javax.inject.Provider<ResourceProvider>,
    private val navigation: javax.inject.Provider<ModeSetupFactory>
) : DrillTwistSetupViewModel.ViewModelFactoryCreator {

    override fun createFactory(modeAddress: ModeAddress): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * The cast to VM is unchecked, because a DrillTwistSetupViewModel is returned for any
             * requested class.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return DrillTwistSetupViewModel(
                    coroutineScope = coroutineScope.get(),
                    resourceProvider = resourceProvider.get(),
                    navigation = navigation.get(),
                    modeAddress = modeAddress,
                ) as VM
            }

        }
    }
}
