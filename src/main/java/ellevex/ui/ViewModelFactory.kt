/*
 * Builds GarveLinViewModel instances for the Android ViewModel framework. createViewModelFactory
 * captures one tool and one mode address. When the returned factory's create runs, it asks each
 * injected Provider for a scope, a resource provider and a navigation host, and pairs them with
 * the captured values.
 */
package ellevex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ElleVexDriverTool
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import modes.ModeAddress2
import nordabex.SetupHost

class ViewModelFactory(
    private val scopeProvider: Provider<CoroutineScope>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val navigationProvider: Provider<SetupHost>
) : GarveLinViewModel.StateFactory {
    override fun createViewModelFactory(
        elleVexDriverTool: ElleVexDriverTool,
        modeAddress: ModeAddress2
    ): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored, so this always builds a GarveLinViewModel. The unchecked
             * cast holds only when VM is that class.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {

                // Each create call builds a new instance, and nothing here caches it.
                return GarveLinViewModel(
                    coroutineScope = scopeProvider.get(),
                    resourceProvider = resourceProvider.get(),
                    navigation = navigationProvider.get(),
                    tool = elleVexDriverTool,
                    modeAddress = modeAddress
                ) as VM
            }
        }
    }
}
