/*
 * Releases the view model's mutex and skips the unlock when it isn't held.
 */
package app.nortalia

class UnlockMutexAction(private val viewModel: NortaLiaViewModel) : () -> Unit {
  override fun invoke() {
    if (viewModel.mutex.isLocked) viewModel.mutex.unlock()
  }
}
