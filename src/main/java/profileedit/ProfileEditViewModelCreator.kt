/*
 * ViewModelProvider factory that, on each create call, pulls every dependency from the assisted
 * factory's providers and builds a ProfileEditViewModel for the captured tool and mode.
 */
package profileedit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import modeaddress.ModeAddress2

class ProfileEditViewModelCreator(
    val factories: AssistedViewModelFactory,
    val tool: ModedTool<*>,
    val selectedMode: ModeAddress2
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; a ProfileEditViewModel is returned for any requested class, and
     * the generic cast to VM is unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        val navigation = factories.navigation.get()
        val coroutineScope = factories.coroutineScope.get()
        val toolProfileStore = factories.toolProfiles.get()
        val resourceProvider = factories.resourceProvider.get()
        val lorvoVelSummaries = factories.lorvoVelSummaries.get()
        return ProfileEditViewModel(
            factory = navigation,
            scope = coroutineScope,
            toolProfileStore = toolProfileStore,
            resources = resourceProvider,
            lorvoVelSummaries = lorvoVelSummaries,
            tool = tool,
            selectedMode = selectedMode
        ) as VM
    }
}
