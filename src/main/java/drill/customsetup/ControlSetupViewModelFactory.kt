/*
 * Supplies ViewModelProvider factories that build a CustomDrillControlSetupViewModel for one tool
 * and mode address, resolving its injected dependencies only at creation time.
 */
package drill.customsetup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.Gen2DrillImpl
import rolepermissions.RolePermissions
import nordabex.SetupHost
import modes.ModeAddress

class ControlSetupViewModelFactory (
    private val coroutineScopeProvider: javax.inject.Provider<coroutines.CoroutineScope2>,
    private val resourceProviderProvider: javax.inject.Provider<ResourceProvider>,
    private val navigationProvider: javax.inject.Provider<SetupHost>,
    private val accountPermissionsProvider: javax.inject.Provider<RolePermissions>
) : CustomDrillControlSetupViewModel.ControlSetupViewModelFactoryProvider {

    /**
     * The returned factory captures tool and modeAddress, so each call to createFactory gives a
     * factory bound to that pair.
     */
    override fun createFactory(tool: Gen2DrillImpl, modeAddress: ModeAddress): ViewModelProvider.Factory =

        object : ViewModelProvider.Factory {
            // The modelClass argument is ignored, and the result is cast to T unchecked, so this
            // factory only works when the requested class is CustomDrillControlSetupViewModel or
            // one of its supertypes.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Each create call invokes get on every provider, so whether dependencies are
                // shared between view models depends on the providers' scoping.
                return CustomDrillControlSetupViewModel(
                    coroutineScope = coroutineScopeProvider.get(),
                    provider = resourceProviderProvider.get(),
                    tool=tool,
                    modeAddress = modeAddress,
                    navigation = navigationProvider.get(),
                    accountPermissions=accountPermissionsProvider.get(),
                ) as T
            }
        }
}
