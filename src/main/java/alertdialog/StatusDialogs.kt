package alertdialog

import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** A failed request's dialog: [title], the request's [message] and a [closeText] button that runs [onClose]; closing it otherwise runs [onDismiss]. */
fun requestStatusDialog(
    resourceProvider: ResourceProvider,
    message: String?,
    title: String,
    onClose: () -> Unit,
    closeText: String,
    onDismiss: () -> Unit,
) = DialogState(title, message, listOf(DialogButton(closeText, onClose)), onConfirm = onDismiss)

/** An alert of [message] with one OK button; closing it runs [onTextClick]. */
fun messageDialog(resourceProvider: ResourceProvider, message: String, onTextClick: () -> Unit = EmptyAction) =
    DialogFactory.create(resourceProvider, message).copy(onConfirm = onTextClick)

/** An error alert of [message] with one OK button; closing it runs [onDismiss]. */
fun ResourceProvider.errorDialog(message: String, onDismiss: () -> Unit) =
    DialogFactory.create(this, getString(R.string.error_title), message).copy(onConfirm = onDismiss)
