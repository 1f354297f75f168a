/*
 * Callback that asks the tool to recover adaptive setup settings for the selected mode; only a
 * non-null result launches a coroutine that writes the entity and then sends a refresh effect.
 */
package profileedit

import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import kotlinx.coroutines.launch
import onekey.tools.moded.profiles.ToolProfileEntity

class AdaptiveRecoveryCheck(
    private val tool: ModedTool<*>,
    private val viewModel: ProfileEditViewModel,
    private val entity: ToolProfileEntity
) : () -> Unit {
    override fun invoke() {
        val selectedMode = viewModel.selectedMode
        if (tool.recoverAdaptiveSetupSettings(modeAddress = selectedMode) != null) {
            viewModel.launch {
                viewModel.profileWriteRefresh(entity = entity)
            }
        }
    }
}
