package sheets

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** One choice of an options sheet: its [text] and what choosing it does. */
data class SheetOption(val text: String, val onClick: () -> Unit)

/** A sheet of choices under a title, shown as a dialog whose buttons stand one above the other. */
object OptionsSheet

@Suppress("UNUSED_PARAMETER")
fun OptionsSheet.create(resources: ResourceProvider, title: String, options: List<SheetOption>, cancelable: Boolean) = DialogState(
    title = title,
    buttons = options.map { DialogButton(it.text, it.onClick) },
    cancelable = cancelable,
    orientation = DialogState.Orientation.VERTICAL,
)
