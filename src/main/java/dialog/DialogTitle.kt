package dialog

/** A dialog's title, as the upload detail gives it: a string resource. */
sealed class DialogTitle {
    class StringResource(val resId: Int) : DialogTitle()
}

/** A button of the string resource's text that closes the dialog. */
fun Int.dialogButton() = dialogs.DialogButton.Dismiss(this)
