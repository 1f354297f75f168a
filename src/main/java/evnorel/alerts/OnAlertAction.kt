/*
 * Support-click handler that reads the selected alert at click time and sends it to the view model
 * as an effect.
 */
package evnorel.alerts

class OnAlertAction(
    private val screen: AlertsScreen
) : () -> Unit {
    override fun invoke() {
        screen.viewModel.effect(screen.viewModel.selectedAlert.value)
    }
}
