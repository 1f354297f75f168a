/*
 * Runs the button's own click action first, then the onConfirm callback.
 */
package alertdialog

class DialogDismissAction(
    private val onConfirm: () -> Unit,
    private val button: DialogButtonConfig
) : () -> Unit {
    override fun invoke() {
        button.onClick.invoke()
        onConfirm.invoke()
    }
}
