package app.drill.garvelin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutine.CoroutineScope2
import app.mode.ModeAddress2
import app.drill.garvelin.Gen2GarveLinViewModel.Gen2GarveLinViewModelCreator
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2DrillImpl
import javax.inject.Provider
import rolepermissions.RolePermissions
import nordabex.SetupHost

/**
 * Holds providers rather than instances, so dependencies are resolved for each created view model.
 */
class ViewModelFactory (
    val coroutineScope: Provider<CoroutineScope2>,
    val navigation: Provider<SetupHost>,
    val accountPermissions: Provider<RolePermissions>,
    val resourceProvider: Provider<ResourceProvider>
    ) : Gen2GarveLinViewModelCreator {
    /**
     * Creates a [ViewModelProvider.Factory] that builds a [Gen2GarveLinViewModel] for the given tool and mode.
     */
    override fun createFactory(tool: Gen2DrillImpl, modeAddress: ModeAddress2): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // modelClass is ignored and a Gen2GarveLinViewModel is always returned. A caller
            // asking for another class fails with ClassCastException where the result is used.
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                // Each provider's get() runs on every create call, not when the factory is made.
                val scope = coroutineScope.get()
                val host = navigation.get()
                val permissions = accountPermissions.get()
                val resources = resourceProvider.get()
                return Gen2GarveLinViewModel(
                    resources,
                    tool,
                    scope,
                    modeAddress,
                    host,
                    permissions
                ) as VM
            }
        }
}
