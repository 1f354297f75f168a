package alertdialog

/** A dialog of a title, a message and its action buttons, as the transfer list gives them. */
fun DialogState(title: String?, message: String?, actionButtons: Array<DialogButton>, cancelable: Boolean): DialogState =
    DialogState(title, message, actionButtons.toList(), cancelable)
