/*
 * Builds a ViewModelProvider.Factory for a given tool and mode address. That factory creates
 * DriveControlViewModel with a coroutine scope, resource provider and setup host taken from
 * injected providers.
 */
package drivecontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import javax.inject.Provider
import nordabex.SetupHost
import toolmode.ModeAddress2
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen3HtiwTool

/**
 * Factory for [DriveControlViewModel].
 */
internal class DriveControlViewModelFactory internal constructor(
    private val coroutineScope: Provider<@JvmSuppressWildcards CoroutineScope>,
    private val resourceProvider: Provider<@JvmSuppressWildcards ResourceProvider>,
    private val navigation: Provider<@JvmSuppressWildcards SetupHost>
) : DriveControlViewModel.ViewModelFactoryCreator {

    override fun createViewModelFactory(
        tool: Gen3HtiwTool<*>,
        modeAddress: ModeAddress2
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // Each create call reads all three providers again and builds a new DriveControlViewModel.
        // modelClass is not consulted, and the result is cast to VM without a check.
        override fun <VM : ViewModel> create(modelClass: Class<VM>) =
            DriveControlViewModel(
                coroutineScope.get(),
                resourceProvider.get(),
                navigation.get(),
                tool,
                modeAddress
            ) as VM
    }
}
