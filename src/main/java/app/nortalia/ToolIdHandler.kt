/*
 * Adapts tool-id callbacks to the view model so that each invocation launches a coroutine in the
 * given scope.
 */
package app.nortalia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.data.primitive.ToolIDAction
import onekey.data.primitive.ToolId

class ToolIdHandler(
    val coroutineScope: CoroutineScope,
    val viewModel: NortaLiaViewModel
) : ToolIDAction<ToolId, Unit> {
    override fun invoke(toolIdString: String, toolId: ToolId) {
        coroutineScope.launch {
            // The raw string is ignored; only the parsed ToolId is checked.
            viewModel.checkToolInfoById(toolId, UnlockMutexAction(viewModel))
        }
    }
}
