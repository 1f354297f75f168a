package selection

import alertdialog.DialogButton
import alertdialog.DialogState
import com.ralvalia.onekey.core.APP_CONTEXT
import options.ResourceIdOptions
import text.UiText

/** An alert that offers [options] as buttons, one under the other. */
fun optionsDialog(title: UiText, options: ResourceIdOptions) = DialogState(
    title = (title as UiText.Resource).let { APP_CONTEXT.getString(it.resId) },
    buttons = APP_CONTEXT.resources.getStringArray(options.arrayId).mapIndexed { index, option ->
        DialogButton(option, { options.onSelected(index) })
    },
    orientation = DialogState.Orientation.VERTICAL,
)
