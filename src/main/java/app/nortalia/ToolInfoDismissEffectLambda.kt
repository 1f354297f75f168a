/*
 * Runs when the request finishes and emits LoadState.ProgressMessageType as an effect.
 */
package app.nortalia

import effects.LoadState

class ToolInfoDismissEffectLambda(private val viewModel: NortaLiaViewModel) {
  suspend operator fun invoke() {
    viewModel.effect(LoadState.ProgressMessageType)
  }
}
