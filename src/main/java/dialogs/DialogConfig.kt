package dialogs

import app.dialogs.DialogEffect

/** A dialog for a screen to show ([DialogEffect]), and what runs once it is done. */
interface DialogConfig : DialogEffect {
    val dialogClosure: () -> Unit
}
