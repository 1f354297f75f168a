package effects

/**
 * Progress overlay effects: a spinner with a message, or none.
 */
sealed interface LoadState : ViewEffect {
    object Hide : LoadState

    data class TextMessage(val message: String?) : LoadState

    enum class ProgressMessageType : LoadState {
        RemoveLoadingSpinner;

        companion object {
            /** Takes the spinner away, as [Hide] does. */
            val NONE: LoadState get() = Hide
            val Hide: LoadState get() = LoadState.Hide
            val HIDE: LoadState get() = LoadState.Hide
        }
    }
}
