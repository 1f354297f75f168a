/*
 * Produces ViewModelProvider.Factory objects for HighTorqueEaLugNutViewModel. The injected
 * providers supply the scope, the resources and the navigation, while createFactory captures the
 * tool and mode address. Each create call draws fresh values from all three providers.
 */
package app.selvetix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.coroutines.CoroutineScope2
import app.core.mode.ModeAddress2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwHalfInchEaTool
import javax.inject.Provider

class HighTorqueEaLugNutViewModelFactory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val navigation: Provider<HighTorqueEaNavigation>,
) : HighTorqueEaLugNutViewModel.ViewModelFactoryProvider {
    override fun createFactory(
        tool: Gen3HtiwHalfInchEaTool,
        modeAddress: ModeAddress2
    ): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored and HighTorqueEaLugNutViewModel is always built; the unchecked
             * cast to VM fails only where the result is used.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
               HighTorqueEaLugNutViewModel(
                    coroutineScope.get(),
                    resourceProvider.get(),
                    navigation.get(),
                    tool,
                    modeAddress,
                ) as VM
        }
    }

}
