/*
 * Click callback that passes its fixed ButtonStyle to the view model's selectStyle.
 */
package app.navigation2

internal class StyleItemClickAction(
    private val viewModel: CameraFilter,
    private val style: ButtonStyle,
) : () -> Unit {

    override fun invoke() {
        viewModel.selectStyle(style)
    }
}
