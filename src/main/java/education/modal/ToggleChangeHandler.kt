/*
 * Forwards each "do not show me again" change to the params' toggle callback, without dismissing.
 */
package education.modal

class ToggleChangeHandler(
    private val viewModel: SingleEducationModalViewModel,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        viewModel.params.onToggleChanged(checked)
    }
}
