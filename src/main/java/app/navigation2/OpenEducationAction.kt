/*
 * Click callback that sends the education navigation request to the view model as an effect.
 */
package app.navigation2

internal class OpenEducationAction(
    private val viewModel: CameraFilter,
) : () -> Unit {

    override fun invoke() {
        viewModel.effect(viewModel.navigationActions.getEducationAction())
    }
}
