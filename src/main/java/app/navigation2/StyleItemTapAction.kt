/*
 * Click callback that, like StyleItemClickAction, hands its stored ButtonStyle to selectStyle.
 */
package app.navigation2

internal class StyleItemTapAction(
    private val viewModel: CameraFilter,
    private val style: ButtonStyle,
) : () -> Unit {

    override fun invoke() {
        viewModel.selectStyle(style)
    }
}
