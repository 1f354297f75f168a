package app.dialog

import androidx.annotation.StringRes
import effects.ViewEffect

/**
 * Asks the screen to show a simple alert: a title, a message and one button that closes it.
 */
data class ShowDialogEffect(
    val title: DialogText,
    val message: TextValue,
    val button: TextValue,
    val cancelable: Boolean,
    val onButtonClick: (() -> Unit)?
) : ViewEffect

object DialogFactory {
    fun createButton(@StringRes label: Int): TextValue = TextValue.Resource(label)
}
