package dialog

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** What an alert tells of. */
enum class DialogType { INFO }

/** An alert's button: its [label], and what a click does besides closing the alert. */
@Suppress("FunctionName")
fun DialogAction(label: String, onClick: () -> Unit) = DialogButton(label, onClick)

/** An alert of [type] with its [title] and [buttons]; [cancelable] lets a tap beside it close it. */
@Suppress("UNUSED_PARAMETER")
fun alertDialog(
    type: DialogType,
    resourceProvider: ResourceProvider,
    title: String,
    buttons: List<DialogButton>,
    cancelable: Boolean,
) = DialogState(title, null, buttons, cancelable)
