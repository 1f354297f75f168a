package dialogs

import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** An alert dialog ([DialogState]) under the name that the item detail gives it. */
typealias AlertDialogModel = DialogState

/** An alert with a title, a message and its buttons in the order given. */
fun AlertDialogModel(title: String, message: String, vararg buttons: DialogButton) = DialogState(title, message, buttons.toList())

/** The error alert with [message]; [title] replaces the error title when given. */
fun errorDialog(resources: ResourceProvider, message: String, title: String? = null) =
    if (title == null) DialogFactory.errorDialog(resources, message)
    else DialogFactory.create(resources, title, message)

/** An alert ([DialogState]) under the name that the kit detail gives it. */
typealias DialogModel = DialogState

/** An alert with a title, a message and its buttons in the order given. */
fun DialogModel(title: String, message: String, buttons: Array<DialogButton>) = DialogState(title, message, buttons.toList())
