package app.inventory.ui

/**
 * Handles the close action of the [EvnoRelPanel].
 *
 * It dispatches the navigator's pop effect to the [EvnoRelViewModel].
 *
 * @property viewModel The [EvnoRelViewModel] responsible for state management.
 */
internal class OnCloseClicked(
    private val viewModel: EvnoRelViewModel,
) : () -> Unit {

    override fun invoke() {
        // Sends the navigator's pop value as the effect, not the result of back().
        viewModel.effect(viewModel.navigator.pop)
    }
}
