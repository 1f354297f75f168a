package alertdialog

import effects.ViewEffect

/**
 * A dialog with a text field that a compose screen queues: its title and text (each left out when
 * null), its save button and an optional cancel button, as `TextFieldDialogContent` shows them. Nothing
 * sends one, and the screens' effect host (`HelpScreens`) renders none.
 */
class TextFieldDialogState(
    val title: String?,
    val text: String?,
    val saveButton: DialogButton,
    val cancelButton: DialogButton? = null,
) : ViewEffect
