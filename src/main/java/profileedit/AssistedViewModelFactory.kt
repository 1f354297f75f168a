/*
 * Holds one provider per view model dependency and, for each tool and selected mode, returns a
 * ProfileEditViewModelCreator that keeps a reference back to this factory.
 */
package profileedit

import coroutines.CoroutineScope2
import javax.inject.Provider
import app.profiles.dao.ToolProfileDao
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import modeaddress.ModeAddress2
import lorvovel.LorvoVelSummaries

class AssistedViewModelFactory(
    val navigation: Provider<Navigator>,
    val coroutineScope: Provider<CoroutineScope2>,
    val toolProfiles: Provider<ToolProfileDao>,
    val resourceProvider: Provider<ResourceProvider>,
    val lorvoVelSummaries: Provider<LorvoVelSummaries>
) : ProfileEditViewModel.Factory {
    /**
     * No provider is called here; the creator reads them only when its own create runs, so
     * dependencies are fetched when the view model is built.
     */
    override fun create(
        tool: ModedTool<*>,
        selectedMode: ModeAddress2
    ): ProfileEditViewModelCreator = ProfileEditViewModelCreator(
        factories = this,
        tool = tool,
        selectedMode = selectedMode
    )
}
