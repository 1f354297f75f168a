/*
 * Callable that launches the view model's unPair in its coroutine scope.
 */
package app.ui

import app.util.LaunchUtils

class UnpairClickAction(private val viewModel: ToolDetailsViewModel) : () -> Unit {
    override fun invoke() {
        LaunchUtils.launch(viewModel.coroutineScope) {
            viewModel.unPair()
        }
    }
}
