/*
 * Back handler that sends the navigator's pop effect to the screen's view model.
 */
package evnorel.alerts

class OnBackAction(
    private val screen: AlertsScreen
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.effect(screen.viewModel.navigator.pop)
    }
}
