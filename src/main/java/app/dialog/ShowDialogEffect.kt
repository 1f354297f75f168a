package app.dialog

import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.annotation.StringRes
import app.dialogs.DialogEffect
import app.nav.core.DialogHost
import com.ralvalia.onekey.core.APP_CONTEXT

/**
 * Asks the screen to show a simple alert: a title, a message and one button that closes it. It
 * shows as the alert dialog of a [DialogState].
 */
data class ShowDialogEffect(
    val title: DialogText,
    val message: TextValue,
    val button: TextValue,
    val cancelable: Boolean,
    val onButtonClick: (() -> Unit)?
) : DialogEffect {
    override val tag: String get() = "show_dialog"

    override fun createDialog(): DialogHost = DialogState(
        title = title.resolve(APP_CONTEXT),
        message = message.resolve(APP_CONTEXT),
        buttons = listOf(DialogButton(button.resolve(APP_CONTEXT), onButtonClick ?: {})),
        cancelable = cancelable,
        tag = tag
    ).createDialog()
}

object DialogFactory {
    fun createButton(@StringRes label: Int): TextValue = TextValue.Resource(label)
}
