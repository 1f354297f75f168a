/*
 * Builds DriveControlViewModel instances for one tool and mode address, taking the coroutine
 * scope, resource provider and setup host from injected providers. createFactory captures the tool
 * and the address in an anonymous ViewModelProvider.Factory.
 */
package app.drivecontrol.setup

import coroutines.CoroutineScope2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2ImpactTool
import javax.inject.Provider
import toolmode.ModeAddress2
import nordabex.SetupHost

/**
 * Factory for [DriveControlViewModel].
 *
 * Creates a [ViewModelProvider.Factory] that takes the dependencies
 * required by [DriveControlViewModel] from the given providers.
 */
class DriveControlViewModelFactory(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val resourceProvider: Provider<ResourceProvider>,
    private val navigation: Provider<SetupHost>
) : DriveControlViewModel.DriveControlViewModelFactoryFactory {
    override fun createFactory(
        tool: Gen2ImpactTool<*>,
        modeAddress: ModeAddress2
    ): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * modelClass is not consulted: every call builds a DriveControlViewModel, and the cast
             * to T is unchecked because of type erasure.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The three providers are read on each create call, so each new ViewModel gets
                // whatever scope, resources and host they supply at that moment.
                return DriveControlViewModel(
                    coroutineScope.get(),
                    resourceProvider.get(),
                    navigation.get(),
                    tool,
                    modeAddress
                ) as T
            }
        }
    }
}
