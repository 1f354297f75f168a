package alertdialog

import effects.ViewEffect

/**
 * A dialog with a text field that a compose screen queues. Nothing in the build sends one yet, and
 * its content (TextFieldDialogContent) waits in pending/ for its validation types.
 */
class TextFieldDialogState : ViewEffect
