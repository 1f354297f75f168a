/*
 * Handler that runs the secondary action from the view model's params, then dismisses the screen.
 */
package education.modal

class SecondaryActionHandler(
    private val viewModel: SingleEducationModalViewModel,
    private val screen: EducationModalScreen
) : () -> Unit {
    override fun invoke() {
        viewModel.params.secondaryAction()
        screen.dismiss()
    }
}
