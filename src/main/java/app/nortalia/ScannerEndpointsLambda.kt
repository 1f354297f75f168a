/*
 * Configures a route builder for scanned text in three steps: a ToolIdEndpoint backed by a
 * ToolIdHandler, a route for a bare nine-character alphanumeric code, and a fallback. The handler
 * and the route both launch checkToolInfoById in the given scope with a fresh UnlockMutexAction.
 * The fallback instead shows an error dialog whose dismiss runs an UnlockMutexAction.
 */
package app.nortalia

import alertdialog.errorDialog
import app.core.RouteBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.data.primitive.ToolIDAction
import onekey.data.primitive.ToolId
import onekey.data.primitive.ToolIdEndpoint

internal class ScannerEndpointsLambda(
    private val scope: CoroutineScope,
    private val viewModel: NortaLiaViewModel,
) : (RouteBuilder<Unit>.Builder) -> Unit {
    override fun invoke(builder: RouteBuilder<Unit>.Builder): Unit {
        val handler: ToolIDAction<ToolId, Unit> = ToolIdHandler(
            scope,
            viewModel
        )
        ToolIdEndpoint(
            builder,
            handler
        )
        // Surrounding whitespace is allowed but the id must be exactly nine letters or digits, so
        // " ab12CD34e " matches and a ten-character code does not.
        builder.addRoute(
            pattern = Regex("^\\s*([a-zA-Z0-9]{9})\\s*$"),
            handler = { route, groups ->
                val stringId = groups[0]
                scope.launch {
                    // The captured text is wrapped as a V1 id without further validation.
                    val toolId = ToolId.V1(stringId)
                    viewModel.checkToolInfoById(toolId, UnlockMutexAction(viewModel))
                }
            }
        )
        builder.fallback = { data: String ->
            val text = viewModel.resourceProvider.getString(R.string.tool_id_unrecognized)
            val dialog = viewModel.resourceProvider.errorDialog(text, onDismiss = UnlockMutexAction(viewModel))
            viewModel.effect(dialog)
        }
    }
}
