/*
 * Fetches the quick-add response for one tool id through the view model's tool id repository.
 */
package app.nortalia

import onekey.data.primitive.ToolId

class CheckToolInfoByIdSuspendLambda(
  private val viewModel: NortaLiaViewModel,
  private val toolId: ToolId,
) {
  suspend operator fun invoke() = viewModel.toolIdRepository.getQuickAddResponse(toolId)
}
