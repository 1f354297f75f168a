/*
 * Builds ViewModelProvider.Factory objects that create a GarveLinControlViewModel for one mode
 * address. Each create call takes a fresh value from every provider at that moment, so building
 * the factory consults none of them. create ignores modelClass and casts unchecked to VM, so a
 * request for another class fails only where the caller uses the result.
 */
package app.drivemode.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import concurrency.CoroutineScope2
import inject.Provider
import mode.ModeAddress
import nordabex.SetupHost

class GarveLinViewModelFactoryImpl internal constructor(
    private val settingsProvider: Provider<CoroutineScope2>,
    private val stateSourceProvider: Provider<SetupHost>,
    private val resourceProvider: Provider<ResourceProvider>
) : GarveLinControlViewModel.GarveLinViewModelFactory {

    override fun createViewModelFactory(modeAddress: ModeAddress): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // settingsProvider supplies the coroutine scope, and stateSourceProvider supplies
                // the SetupHost passed as settingsSource.
                val coroutineScope = settingsProvider.get()
                val corehost = stateSourceProvider.get()
                val resourceProvider = resourceProvider.get()
                return GarveLinControlViewModel(
                    resourceProvider, coroutineScope, modeAddress, corehost
                ) as VM
            }
        }
    }
}
