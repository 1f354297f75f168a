package progress

import effects.ViewEffect

/** Shows the screen's progress indicator with a message, or hides it. */
sealed interface ProgressState : ViewEffect {
    data class Shown(val message: String) : ProgressState

    object Hidden : ProgressState
}
