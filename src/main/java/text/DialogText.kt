package text

/** A dialog's title. */
sealed interface DialogTitle {
    class Resource(val resId: Int) : DialogTitle
}

/** A dialog's message. */
sealed interface DialogMessage {
    class Resource(val resId: Int) : DialogMessage
}

/** A button that only closes the dialog. */
fun dismissAction(textResId: Int) = dialogs.DialogButton.Dismiss(textResId)
