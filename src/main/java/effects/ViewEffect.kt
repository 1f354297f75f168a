package effects

/** A one-off instruction from a view model to its screen (show progress, a dialog, a message), as opposed to state. */
interface ViewEffect {
    /** Hides the soft keyboard. */
    object HideKeyboard : ViewEffect
}
