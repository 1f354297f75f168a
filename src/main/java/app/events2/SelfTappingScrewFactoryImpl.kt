/*
 * Builds an Android ViewModelProvider.Factory that creates the self-tapping screw setup view model
 * for one tool and mode address. The three dependencies are held as providers and resolved with
 * get() only inside create, so each view model gets whatever the providers return at creation
 * time. The tool and mode address are captured from the createViewModelFactory call.
 */
package app.events2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.address.ModeAddress2
import app.coroutine.CoroutineScope2
import app.di.Provider
import app.events2.SelfTappingScrewSetupViewModel.SelfTappingScrewFactory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3ImpactDriverTool
import nordabex.ModeSetupFactory

class SelfTappingScrewFactoryImpl(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val navigation: Provider<ModeSetupFactory>,
) : SelfTappingScrewFactory {
    override fun createViewModelFactory(
        tool: Gen3ImpactDriverTool,
        modeAddress: ModeAddress2
    ) = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each create call builds a separate view model, and the result is cast to the
            // requested type.
            return SelfTappingScrewSetupViewModel(
                coroutineScope = coroutineScope.get(),
                resourceProvider = resourceProvider.get(),
                navigation = navigation.get(),
                tool = tool,
                modeAddress = modeAddress
            ) as T
        }
    }
}
