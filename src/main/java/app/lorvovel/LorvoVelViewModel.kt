/*
 * Subclasses lorvovel.LorvoVelViewModel in this package, passing all seven constructor arguments
 * straight through. It adds no behaviour of its own beyond a nested Factory type.
 */
package app.lorvovel

import app.modes.ModeAddress
import app.profiles.dao.ToolProfileDao
import app.summaries.LorvoVelSummaries
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.DtwTool
import kotlinx.coroutines.CoroutineScope

/** [lorvovel.LorvoVelViewModel], as the graph's factory ([LorvoVelViewModelFactory]) makes it. */
class LorvoVelViewModel(
    toolProfiles: ToolProfileDao,
    resourceProvider: ResourceProvider,
    navigation: LorvoVelNavigation,
    lorvoVelSummaries: LorvoVelSummaries,
    coroutineScope: CoroutineScope,
    tool: DtwTool?,
    modeAddress: ModeAddress,
) : lorvovel.LorvoVelViewModel(toolProfiles, resourceProvider, navigation, lorvoVelSummaries, coroutineScope, tool, modeAddress) {

    /**
     * Adds no members; it only names the parent's Factory under this class.
     */
    interface Factory : lorvovel.LorvoVelViewModel.Factory
}
