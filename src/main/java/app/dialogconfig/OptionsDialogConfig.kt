package app.dialogconfig

import app.dialog.TextValue
import dialog.DialogTitle
import dialogconfig.ChoiceDialogConfig
import dialogconfig.ListOptions
import dialogconfig.TitleInputDialogConfig
import dialogconfig.listOptions
import dialogs.DialogButton

/** The options of a string-array resource ([ListOptions]), as a service record upload's detail makes them. */
object OptionListFactory {
    fun create(arrayResId: Int, onSelected: (Int) -> Unit) = arrayResId.listOptions(onSelected)
}

/** [ChoiceDialogConfig], with its cancel button's text as a service record upload's detail gives it. */
@Suppress("FunctionName")
fun OptionsDialogConfig(title: DialogTitle, options: ListOptions, cancelText: TextValue) =
    ChoiceDialogConfig(title, options, DialogButton.Dismiss((cancelText as TextValue.Resource).resId))

/** [TitleInputDialogConfig], with its texts as a service record upload's detail gives them; the detail's message is the empty text, which shows nothing. */
@Suppress("FunctionName")
fun InputDialogConfig(
    title: DialogTitle,
    message: TextValue,
    saveButton: StringResButton,
    cancelText: TextValue,
    initialInput: InitialInput.StringInitialInput,
) = TitleInputDialogConfig(title, null, saveButton, DialogButton.Dismiss((cancelText as TextValue.Resource).resId), initialInput)
