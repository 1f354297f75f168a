package app.inventory.ui

import kotlinx.coroutines.launch

/**
 * Handles a timeout selection in the [EvnoRelPanel].
 *
 * The work runs in the [EvnoRelViewModel]'s coroutine scope.
 *
 * @property viewModel The [EvnoRelViewModel] responsible for state management.
 */
internal class OnTimeoutSelected(
    private val viewModel: EvnoRelViewModel,
) : (Long) -> Unit {

    /**
     * @param timeout The selected timeout.
     */
    override fun invoke(timeout: Long) {
        // The work runs in the view model's scope, so it is tied to the view model's lifetime
        // rather than the composition, and the callback returns without waiting for it.
        viewModel.coroutineScope.launch {
            SelectTimeoutEffect(
                viewModel = viewModel,
                timeout = timeout,
            )
        }
    }
}
