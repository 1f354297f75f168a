package ellerel

import concurrency.CoroutineScope2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwHalfInchEaTool
import provider.Provider
import nordabex.SetupHost
import modes.ModeAddress2

internal class ViewModelFactory(
    val coroutineScope: Provider<CoroutineScope2>,
    val resourceProvider: Provider<ResourceProvider>,
    val navigation: Provider<SetupHost>
) : HighTorqueGarveLinViewModel.Factory {

    override fun createFactory(tool: Gen3HtiwHalfInchEaTool, modeAddress: ModeAddress2): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is ignored: this always builds HighTorqueGarveLinViewModel. The
             * unchecked cast lets a request for any other class fail only where the caller uses
             * the result.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Each call reads fresh values from the providers. The tool and modeAddress are
                // captured when createFactory is called.
                return HighTorqueGarveLinViewModel(
                    coroutineScope.get(),
                    resourceProvider.get(),
                    navigation.get(),
                    tool,
                    modeAddress
                ) as VM
            }
        }
    }
}
