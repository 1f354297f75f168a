package effects

/**
 * Progress overlay effects: a spinner with a message, or none.
 */
sealed interface LoadState : ViewEffect {
    object Hide : LoadState

    data class TextMessage(val message: String?) : LoadState

    enum class ProgressMessageType : LoadState {
        RemoveLoadingSpinner;

        /** Sent as a value itself, once a request is done: the spinner goes away, as with [Hide]. */
        companion object : LoadState {
            /** Takes the spinner away, as [Hide] does. */
            val NONE: LoadState get() = Hide
            val Hide: LoadState get() = LoadState.Hide
            val HIDE: LoadState get() = LoadState.Hide
        }
    }
}
