package app.selvetix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.coroutines.CoroutineScope2
import app.core.mode.ModeAddress2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwTool
import javax.inject.Provider

/**
 * The providers are resolved on every create call, so each new view model gets whatever those
 * bindings supply at that moment.
 */
class SelveTixViewModelFactory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val navigation: Provider<SelveTixNavigation>,
): SelveTixViewModel.ViewModelFactoryProvider {
    override fun createFactory(tool: Gen3HtiwTool<*>, modeAddress: ModeAddress2): ViewModelProvider.Factory {
        return object: ViewModelProvider.Factory {
            /**
             * modelClass is ignored and SelveTixViewModel is always built. The cast is
             * unchecked, so a mismatched type fails only where the result is used.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = SelveTixViewModel(
                coroutineScope.get(),
                resourceProvider.get(),
                navigation.get(),
                tool,
                modeAddress
            ) as VM
        }
    }
}
