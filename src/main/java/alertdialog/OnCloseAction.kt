/*
 * Runs onConfirm first, then the button model's click handler.
 */
package alertdialog

class OnCloseAction(
	val onConfirm: () -> Unit,
	val model: DialogButton,
) : () -> Unit {
	override fun invoke() {
		onConfirm()
		model.onClick()
	}
}
