package alertdialog

import androidx.compose.material.SnackbarDuration
import effects.ViewEffect

/** A snackbar that a compose screen shows: its message, its action label ([tag]) and how long it stays. */
data class AlertState(
    val message: String,
    val tag: String? = null,
    val kind: SnackbarDuration = SnackbarDuration.Short,
) : ViewEffect {
    /** Takes [alert] off the screen, or out of the queue. */
    data class Dismiss(val alert: AlertState) : ViewEffect
}
