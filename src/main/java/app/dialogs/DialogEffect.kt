package app.dialogs

import app.nav.core.DialogHost
import effects.ViewEffect

/** An effect that a screen shows as a dialog, once per [tag]. */
interface DialogEffect : ViewEffect {
    val tag: String

    fun createDialog(): DialogHost
}

/** Closes the dialog shown under [tag], if one is showing. */
class ErrorMessage(val tag: String) : ViewEffect
