/*
 * Suspends while the view model's tool id repository adds the given tool id.
 */
package app.nortalia

import onekey.data.primitive.ToolId

suspend fun AddByToolIdCoroutine(viewModel: NortaLiaViewModel, toolId: ToolId) =
    viewModel.toolIdRepository.add(toolId)
