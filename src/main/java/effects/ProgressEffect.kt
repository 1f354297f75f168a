package effects

/** Shows the screen's progress indicator, optionally for a tagged piece of work, or hides it. */
sealed interface ProgressEffect : ViewEffect {
    data class Show(val tag: String?) : ProgressEffect

    object Hide : ProgressEffect
}
