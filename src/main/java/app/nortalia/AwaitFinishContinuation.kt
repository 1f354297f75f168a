/*
 * Coroutine body that waits in the view model, then hides the item card.
 */
package app.nortalia

class AwaitFinishContinuation(private val viewModel: NortaLiaViewModel) {
  suspend operator fun invoke() {
    viewModel.hideItemCard()
  }
}
