package app.inventory.ui

/**
 * Handles dismissing the [EvnoRelPanel].
 *
 * It dispatches the navigator's back effect to the [EvnoRelViewModel].
 *
 * @property viewModel The [EvnoRelViewModel] responsible for state management.
 */
internal class OnDismissClicked(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {

    override fun invoke() {
        // Sends the result of calling back() at click time, while close sends the pop value.
        viewModel.effect(viewModel.navigator.back())
    }
}
