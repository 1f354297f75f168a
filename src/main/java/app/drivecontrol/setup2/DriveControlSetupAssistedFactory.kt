/*
 * Builds a ViewModelProvider.Factory that creates a DriveControlSetupViewModel for one
 * ModeAddress2. The coroutine scope, setup host and resource provider are taken from injected
 * Providers when each view model is created, not when the factory is built.
 */
package app.drivecontrol.setup2

import coroutines.CoroutineScope2
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import modeaddress.ModeAddress2
import nordabex.SetupHost

class DriveControlSetupAssistedFactory(
    val coroutineScope: Provider<CoroutineScope2>,
    val navigation: Provider<SetupHost>,
    val resourceProvider: Provider<ResourceProvider>
) : DriveControlSetupViewModel.ViewModelAssistedFactory {

    override fun createViewModelFactory(modeAddress: ModeAddress2): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                return DriveControlSetupViewModel(
                    coroutineScope = coroutineScope.get(),
                    navigation = navigation.get(),
                    resourceProvider = resourceProvider.get(),
                    modeAddress = modeAddress
                ) as VM
            }
        }
    }
}
