package events

import effects.LoadState

/** The progress overlay: shown with a message, or hidden. */
object LoadingEvent {
    @Suppress("FunctionName")
    fun Show(message: String?): LoadState = LoadState.TextMessage(message)

    val Hide: LoadState get() = LoadState.Hide
}
