package effects

/**
 * Progress overlay effects: a spinner with a message, or none.
 */
sealed interface LoadState : ViewEffect {
    object Hide : LoadState

    data class TextMessage(val message: String?) : LoadState {
        /** A spinner with [label] as its message. */
        companion object {
            operator fun invoke(label: String?) = TextMessage(message = label)
        }
    }

    /** The spinner and its taking away, under the names that the service record screens send them by. */
    companion object {
        fun Loading(message: String?): LoadState = TextMessage(message)
        val NotLoading: LoadState get() = Hide
        val Hidden: LoadState get() = Hide
        /** The spinner and its taking away, under the names that the transfer's items screen sends them by. */
        fun LoadingMessage(message: String?): LoadState = TextMessage(message)
        val LoadingFinished: LoadState get() = Hide
    }

    enum class ProgressMessageType : LoadState {
        RemoveLoadingSpinner;

        /** Sent as a value itself, once a request is done: the spinner goes away, as with [Hide]. */
        companion object : LoadState {
            /** Takes the spinner away, as [Hide] does. */
            val NONE: LoadState get() = Hide
            val Hide: LoadState get() = LoadState.Hide
            val HIDE: LoadState get() = LoadState.Hide
            val Hidden: LoadState get() = LoadState.Hide
            val Done: LoadState get() = LoadState.Hide
            val HIDE_DIALOG: LoadState get() = LoadState.Hide
            val COMPLETED: LoadState get() = LoadState.Hide
            val Complete: LoadState get() = LoadState.Hide
            /** Sent by the item barcode scan. */
            val Dismissed: LoadState get() = LoadState.Hide
            /** Sent by the assigned people once a request is done. */
            val Loading: LoadState get() = LoadState.Hide
            val CLEAR: LoadState get() = LoadState.Hide
            /** Sent by the audit's summary once its report is answered. */
            val LOADING: LoadState get() = LoadState.Hide
        }
    }
}
