/*
 * Cancel-button handler: it runs the quaternary action from the view model's params, then
 * dismisses the screen.
 */
package education.modal

class QuaternaryActionHandler(
    private val viewModel: SingleEducationModalViewModel,
    private val screen: EducationModalScreen
) : () -> Unit {
    override fun invoke() {
        viewModel.params.quaternaryAction()
        screen.dismiss()
    }
}
