/*
 * Suspending extension that only forwards the tool and entity to the view model's
 * applyToolProfile.
 */
package profileedit

import com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool
import onekey.tools.moded.profiles.ToolProfileEntity

suspend fun ProfileEditViewModel.toolProfileWrite(tool: ModedTool<*>, entity: ToolProfileEntity) {
    applyToolProfile(tool = tool, profileEntity = entity)
}
