/*
 * Builds one ViewModelProvider.Factory for each tool and mode address. The injected providers are
 * stored, and each create call pulls a scope, a resource provider and a navigation host from them,
 * then builds a DorriLiaViewModel with the tool and modeAddress captured by the anonymous factory.
 */
package dorrilia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3SawzallTool
import nordabex.SetupHost
import modes.ModeAddress2

internal class DorriLiaViewModelFactoryImpl(
    private val coroutineScopeProvider: javax.inject.Provider<coroutines.CoroutineScope2>,
    private val resourceProviderProvider: javax.inject.Provider<ResourceProvider>,
    private val navigationProvider: javax.inject.Provider<SetupHost>,
): DorriLiaViewModel.DorriLiaViewModelFactory {

    override fun createFactory(
        tool: Gen3SawzallTool,
        modeAddress: ModeAddress2,
    ): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is not checked. Every request returns a new DorriLiaViewModel, cast
             * unchecked to VM.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // The providers are queried on each create call, so each view model gets whatever
                // instances they return at that moment.
                return DorriLiaViewModel(
                    coroutineScopeProvider.get(),
                    resourceProviderProvider.get(),
                    navigationProvider.get(),
                    tool,
                    modeAddress
                ) as VM
            }
        }
    }
}
