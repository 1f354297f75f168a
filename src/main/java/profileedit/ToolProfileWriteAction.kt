/*
 * Callback that launches a coroutine on the view model to apply the entity's profile to the tool
 * through toolProfileWrite, returning without waiting for it.
 */
package profileedit

import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import kotlinx.coroutines.launch
import onekey.tools.moded.profiles.ToolProfileEntity

class ToolProfileWriteAction(
    private val tool: ModedTool<*>,
    private val viewModel: ProfileEditViewModel,
    private val entity: ToolProfileEntity
) : () -> Unit {
    override fun invoke() {
        viewModel.launch {
            viewModel.toolProfileWrite(
                tool = tool,
                entity = entity
            )
        }
    }
}
