/*
 * Handler that runs the tertiary action from the view model's params, then dismisses the screen.
 */
package education.modal

class TertiaryActionHandler(
    private val viewModel: SingleEducationModalViewModel,
    private val screen: EducationModalScreen
) : () -> Unit {
    override fun invoke() {
        viewModel.params.tertiaryAction()
        screen.dismiss()
    }
}
