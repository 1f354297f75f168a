/*
 * Handler that runs the primary action from the view model's params, then dismisses the screen.
 */
package education.modal

class PrimaryActionHandler(
    private val viewModel: SingleEducationModalViewModel,
    private val screen: EducationModalScreen
) : () -> Unit {
    override fun invoke() {
        viewModel.params.primaryAction()
        screen.dismiss()
    }
}
