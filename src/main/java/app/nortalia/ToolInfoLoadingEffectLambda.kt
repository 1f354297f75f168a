/*
 * Runs when the request starts and emits a LoadState.TextMessage with null text.
 */
package app.nortalia

import effects.LoadState

class ToolInfoLoadingEffectLambda(private val viewModel: NortaLiaViewModel) {
  suspend operator fun invoke() {
    viewModel.effect(LoadState.TextMessage(null))
  }
}
