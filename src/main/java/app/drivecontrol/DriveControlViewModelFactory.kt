/*
 * Builds a ViewModelProvider.Factory for each ModeAddress, and that factory constructs a
 * DriveControlViewModel. The three providers are resolved inside create, not when the factory is
 * made, so every view model creation calls each provider's get() once. The mode address is
 * captured by the returned object and shared by every view model it creates.
 */
package app.drivecontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import toolmode.ModeAddress
import nordabex.SetupHost

class DriveControlViewModelFactory(
    val coroutineScopeProvider: javax.inject.Provider<coroutines.CoroutineScope2>,
    val navigationProvider: javax.inject.Provider<SetupHost>,
    val resourceProviderProvider: javax.inject.Provider<ResourceProvider>
) : DriveControlViewModel.ViewModelFactory {
    override fun createViewModelFactory(modeAddress: ModeAddress): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is not consulted; the result is always a DriveControlViewModel, cast to
             * VM.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                val coroutineScope = coroutineScopeProvider.get()
                val navigation = navigationProvider.get()
                val resourceProvider = resourceProviderProvider.get()
                // Arguments follow DriveControlViewModel's constructor order: resource provider,
                // coroutine scope, mode address, then navigation.
                return DriveControlViewModel(
                    resourceProvider,
                    coroutineScope,
                    modeAddress,
                    navigation
                ) as VM
            }
        }
    }
}
