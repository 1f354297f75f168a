package dialogs

import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** An alert with a title (or none), a message and its buttons. */
@Suppress("FunctionName")
fun DialogPrompt(title: String?, message: String, actions: List<DialogButton>) = DialogState(title, message, actions)

/** A dialog button: its text, and what a click does besides closing. */
@Suppress("FunctionName")
fun DialogAction(title: String, onClick: () -> Unit = {}) = DialogButton(title, onClick)

/** The error alert with one OK button. */
fun errorPrompt(resourceProvider: ResourceProvider, message: String) = DialogFactory.createErrorDialog(resourceProvider, message)

/** An alert with one OK button that tells of a done change. */
fun successPrompt(resourceProvider: ResourceProvider, message: String) = DialogFactory.create(resourceProvider, message)
